/*
 * Loads the company's active bank accounts for the bank-selection screen and drives its loading
 * indicator. Results are observed on the main thread, then passed to the view, which fills its
 * list.
 */
package com.miretra.fleetsmarthub.ui.payment.item

import android.content.Context

import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.repository.BanksRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ItemEditPresenter @Inject constructor(
        context: Context,
        webService: WebService,
        sessionManager: SessionManager,
        private val userManager: UserDataManager,
        private val iView: IItemEditView,
        private val banksRepository: BanksRepository) : BasePresenter(sessionManager) {

    /**
     * Uses the logged-in user's company account id, so a user and company must already be loaded.
     */
    fun getActiveBanks() {
        val accountId = userManager.user.company.accountId
        iView.showLoadingView()
        // The view is shown loading before subscribing, and both outcomes below hide it again.
        val subscriber = banksRepository.getActiveBanks(accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<ActiveBanks>() {
                    // On failure the loading view is hidden, and no error is passed to the view.
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                    }

                    override fun onNext(t: ActiveBanks) {
                        iView.hideLoadingView()
                        iView.showActiveBanksData(t)
                    }
                })

        // The subscription is handed to the base presenter's addSubscription.
        addSubscription(subscriber)
    }
}
