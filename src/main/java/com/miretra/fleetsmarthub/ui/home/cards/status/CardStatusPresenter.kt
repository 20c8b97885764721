/*
 * Carries status changes from the card status screen to the web service and reports progress,
 * errors and the confirmed status back through ICardStatusView. It also answers the account-type
 * checks the screen uses to hide options.
 */
package com.miretra.fleetsmarthub.ui.home.cards.status

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CardStatusPresenter @Inject constructor(
        val webService: WebService,
        sessionManager: SessionManager,
        private val iView: ICardStatusView,
        private val userManager: UserDataManager) : BasePresenter(sessionManager) {

    fun isClassicAccount() = userManager.isClassicUser()
    fun isDistributorAccount() = userManager.isDistributorAccount()

    fun updateCardStatus(card: Card, newStatus: String) {
        // A card with a null or blank account or card id is ignored without notice: no loading
        // view, no request and no error.
        if (card.accountId.isNullOrBlank() || card.cardId.isNullOrBlank()) return

        iView.showLoadingView()
        // Results are moved to the main thread because every callback updates views.
        subscribe(webService.updateCardStatus(card.accountId, card.cardId, newStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Card>() {
                    // Hides the loading view before the alert, then logs the failure to
                    // Crashlytics.
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.onGeneralError(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // The status in the server's returned card, not the requested one, drives the
                    // radios, so the screen shows what the server recorded.
                    override fun onNext(card: Card) {
                        iView.updateRadioButtonCheckedStatus(card.status)
                        iView.hideLoadingView()
                    }
                }))
    }
}
