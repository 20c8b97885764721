/*
 * Supplies the replace-card screen with shipping data from the current account and performs the
 * reissue call. Both lookups read accountManager.thisAccount and return null if any link in the
 * chain is null. reissueCard shows the loading view, calls the web service, and handles the result
 * on the main thread. Success and failure both hide the loading view before telling the view the
 * outcome.
 */
package com.miretra.fleetsmarthub.ui.home.cards.replace

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.AccountDataManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.model.Account
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.network.requests.ReissueRequest
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CardReplacePresenter @Inject constructor(val webService: WebService, sessionManager: SessionManager,
                                               private val iView: ICardReplaceView, private val accountManager: AccountDataManager
) : BasePresenter(sessionManager) {

    fun shippingOptions(): List<Account.ShippingMethod>? {
        // The options are sorted by ascending cost, so the activity's preselected first button is
        // the cheapest method.
        return accountManager.thisAccount?.cardShippingCarrier?.shippingMethods?.sortedBy { it.cost }
    }

    fun shippingAddress(): Account.ShippingAddress? {
        return accountManager.thisAccount?.defaultCardShippingAddress
    }

    fun reissueCard(card: Card, request: ReissueRequest) {
        // With either id missing, nothing is sent and no loading view is shown.
        if (card.cardId == null || card.accountId == null) return

        iView.showLoadingView()
        val reissueCardObservable: Observable<Card> = webService.reissueCard(card.accountId, card.cardId, request)

        // The subscription goes through BasePresenter's subscribe.
        subscribe(reissueCardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: Subscriber<Card>() {
                override fun onNext(card: Card) {
                    iView.hideLoadingView()
                    // The returned card is ignored; the view only learns that the reissue
                    // succeeded.
                    iView.cardReissued()
                }

                override fun onError(e: Throwable) {
                    iView.hideLoadingView()
                    iView.onGeneralError(e)
                    // Errors are shown to the user and also recorded in Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }))
    }
}
