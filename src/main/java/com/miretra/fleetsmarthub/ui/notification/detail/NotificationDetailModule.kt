/*
 * Binds the detail activity as INotificationDetailView, so the presenter's injected view is that
 * activity.
 */
package com.miretra.fleetsmarthub.ui.notification.detail

import dagger.Binds
import dagger.Module

@Module
abstract class NotificationDetailModule {
    @Binds
    internal abstract fun bindNotificationDetailActivity(activity: NotificationDetailActivity): INotificationDetailView
}
