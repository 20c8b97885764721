/*
 * Dagger module that supplies NotificationSetupActivity wherever INotificationSetupView is
 * requested.
 */
package com.miretra.fleetsmarthub.ui.login.notificationSetup

import dagger.Binds
import dagger.Module

@Module
internal abstract class NotificationSetupModule {

    @Binds
    internal abstract fun bindNotificationSetupActivity(notificationSetupActivity: NotificationSetupActivity): INotificationSetupView
}
