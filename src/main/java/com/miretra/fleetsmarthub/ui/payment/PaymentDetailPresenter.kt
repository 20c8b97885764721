/*
 * Cancels a scheduled payment under the signed-in user's company account and reports the outcome
 * to the detail view. The delete request is observed on the main thread, and both outcomes hide
 * the loading view first. On success the view is told the payment is cancelled and the cached
 * scheduled payment is cleared. On failure the view shows an error and the exception is recorded
 * to Crashlytics.
 */
package com.miretra.fleetsmarthub.ui.payment

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.repository.PaymentsRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class PaymentDetailPresenter @Inject constructor(
    context: Context,
    private val webService: WebService,
    sessionManager: SessionManager,
    private val iView: IPaymentDetailView,
    private val userManager: UserDataManager,
    private val paymentsRepository: PaymentsRepository
) :
    BasePresenter(sessionManager) {

    fun cancelScheduledPayment(paymentId: String) {
        val accountId = userManager.user.company.accountId
        iView.showLoadingView()
        addSubscription(
            webService.deleteScheduledPayment(accountId, paymentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    iView.hideLoadingView()
                    iView.paymentIsCancelled()
                    paymentsRepository.deleteScheduledPaymentOfCache()
                }, {
                    iView.hideLoadingView()
                    iView.onGeneralError(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                },)
        )
    }
}
