/*
 * View contract for the notification setup screen, adding nothing to BaseView.
 */
package com.miretra.fleetsmarthub.ui.login.notificationSetup

import com.miretra.fleetsmarthub.ui.base.BaseView

internal interface INotificationSetupView : BaseView
