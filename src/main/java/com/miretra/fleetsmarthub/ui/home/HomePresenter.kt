/*
 * Backs HomeActivity with values read from stored preferences and user data, and passes logout on
 * to the session manager. Each property reads its source again on every access and nothing is
 * cached here, so the activity sees the current theme colour and suspension flag each time it
 * asks.
 */
package com.miretra.fleetsmarthub.ui.home

import android.content.Context
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Notification
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import javax.inject.Inject

class HomePresenter @Inject constructor(context: Context,
                                        webService: WebService,
                                        sessionManager: SessionManager,
                                        private val preferencesManager: PreferenceManager,
                                        private val iView: IHomeActivityView,
                                        private val userDataManager: UserDataManager
) : BasePresenter(sessionManager) {

    val themeActionPrimaryColor: Int get() = userDataManager.getActionPrimaryColor()

    fun logout() {
        // If the base presenter holds no session manager, the call is skipped.
        mSessionManager?.logout(false)
    }

    fun getUserIsSuspendedStatus(): Boolean {
        return preferencesManager.accountSuspended
    }

    /**
     * Scans the stored system notifications for the first one whose id is account_payment. A
     * missing container, a missing list or no match all give null.
     */
    val paymentNotificationMessage: Notification?
        get() {
            val systemNotifications = preferencesManager.systemNotifications
            if (systemNotifications != null && systemNotifications.notifications != null) {
                for (notification in systemNotifications.notifications) {
                    if (notification.id == "account_payment") {
                        return notification
                    }
                }
            }
            return null
        }
}
