/*
 * Carries out the account screen's actions. Logout is passed to the session manager. The system
 * email is sent through WebService as an Rx call whose results are delivered on the main thread.
 * The subscription is registered with BasePresenter through addSubscription.
 */
package com.miretra.fleetsmarthub.ui.account.account

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.CurrentUser
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.network.requests.SendSystemEmailRequest
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class AccountPresenter @Inject constructor(
    context: Context,
    private val webService: WebService,
    sessionManager: SessionManager,
    private val iView: IAccountView,
    val userDataManager: UserDataManager
) : BasePresenter(sessionManager) {

    fun logout() {
        // The safe call does nothing if mSessionManager is null.
        mSessionManager?.logout(false)
    }

    fun doSendEmail(user: CurrentUser) {
        // The recipient is built from the user's name and company.accountNumber, even for CLASSIC
        // users whose screen shows wexAccountNumber.
        val sendSystemEmailRequest = SendSystemEmailRequest(
            targetName = user.firstName + " " + user.lastName,
            targetAccount = user.company.accountNumber,
            targetEmail = user.email
        )

        val disposable = webService.sendSystemEmail(sendSystemEmailRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                iView.hideLoadingView()
            }, {
                // On failure it hides loading, passes the error to the view and records it in
                // Crashlytics.
                iView.hideLoadingView()
                iView.onGeneralError(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        // Registers the disposable with the base presenter, which tracks this presenter's
        // subscriptions.
        addSubscription(disposable)
    }
}
