/*
 * Dagger binding that supplies NotificationListActivity wherever INotificationListView is
 * requested.
 */
package com.miretra.fleetsmarthub.ui.notification.list

import dagger.Binds
import dagger.Module

@Module
abstract class NotificationListModule {

    @Binds
    internal abstract fun bindNotificationListActivity(activity: NotificationListActivity): INotificationListView
}
