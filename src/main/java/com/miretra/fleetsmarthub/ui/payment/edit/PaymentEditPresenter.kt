/*
 * Drives the payment edit screen: it loads the account's active banks and sends new or changed
 * scheduled payments to the web service, passing the results to the injected view. Every request
 * uses the account id of the stored user's company and shows the loading view first. A saved
 * payment is written to the payments cache and then triggers a refetch of the current user. The
 * loading view therefore stays up across both requests, and the success callback fires only after
 * that refetch ends, whether it succeeds or fails. An error on the first request hides the loading
 * view, goes to the view's general error handler and is recorded in Crashlytics.
 */
package com.miretra.fleetsmarthub.ui.payment.edit

import android.content.Context
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.model.CurrentUser
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.network.requests.PaymentRequest
import com.miretra.fleetsmarthub.repository.BanksRepository
import com.miretra.fleetsmarthub.repository.PaymentsRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

/**
 * Presenter for the PaymentEdit screen. It creates and updates scheduled payments and loads the active banks.
 */

class PaymentEditPresenter @Inject constructor(
        context: Context,
        private val webService: WebService,
        sessionManager: SessionManager,
        private val iView: IPaymentEditView,
        private val userManager: UserDataManager,
        private val banksRepository: BanksRepository,
        private val paymentsRepository: PaymentsRepository,
        private val preferenceManager: PreferenceManager
) : BasePresenter(sessionManager) {

    /**
     * Answers from the user held by the user data manager, not from the suspended flag kept in
     * preferences.
     */
    fun isSuspended() = userManager.user.isSuspended()

    fun createPayment(bankId: String, date: ZonedDateTime, amount: BigDecimal) {

        val accountId = userManager.user.company.accountId

        // Hidden again only in an error handler or once the user refetch finishes, so the spinner
        // covers both network calls.
        iView.showLoadingView()
        val subscription = webService.createPayment(accountId, PaymentRequest(amount, date, bankId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Payment>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.onGeneralError(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // The loading view is not hidden here, because reloadUserForStatusUpdate hides
                    // it and reports success. The cache write below runs in this same callback,
                    // before the refetched user is delivered on the main thread.
                    override fun onNext(t: Payment) {
                        reloadUserForStatusUpdate(t)
                        paymentsRepository.addScheduledPaymentToCache(t)
                    }
                })

        addSubscription(subscription)
    }

    fun updatePayment(paymentId: String, bankId: String, date: ZonedDateTime, amount: BigDecimal) {

        val accountId = userManager.user.company.accountId

        iView.showLoadingView()
        // Targets the existing payment by its id, and the body carries the same amount, date and
        // bank fields as creation.
        val subscription = webService.updateScheduledPayment(accountId, paymentId, PaymentRequest(amount, date, bankId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Payment>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.onGeneralError(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // Same flow as creation, except that the cached scheduled payment is updated
                    // instead of added.
                    override fun onNext(t: Payment) {
                        reloadUserForStatusUpdate(t)
                        paymentsRepository.updateScheduledPaymentOfCache(t)
                    }
                })

        addSubscription(subscription)
    }

    /**
     * Refetches the current user after a payment is saved, then reports success with that payment.
     * If the fetch fails, the exception is recorded and the saved payment is still reported, with
     * the account status as it was.
     */
    fun reloadUserForStatusUpdate(t: Payment) {
        val subscription = webService.fetchCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<CurrentUser>() {
                    override fun onError(e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        iView.hideLoadingView()
                        iView.createPaymentSuccess(t)
                    }

                    override fun onNext(user: CurrentUser) {
                        //save user
                        userManager.thisUser = user
                        // The flag is set only when both statuses are suspended. For example, a
                        // company that is SUSPENDED with a billing company that is ACTIVE stores
                        // false.
                        preferenceManager.accountSuspended = user.company.status == "SUSPENDED" && user.billingCompany.status == "SUSPENDED"
                        //update trackers
                        val bundle = Bundle()
                        // Tags the logged event with the partner name taken from the refetched
                        // user's company.
                        bundle.putString("partner_name", user.company.name)
                        FirebaseEvent.logEvent("Partner", bundle)
                        iView.hideLoadingView()
                        iView.createPaymentSuccess(t)
                    }
                })
        // Registered with subscribe, while the other requests use addSubscription.
        subscribe(subscription)
    }

    fun getActiveBanks() {

        // Bank loading uses the same account id rule and error handling as the payment requests,
        // but success hides the loading view right away.
        val accountId = userManager.user.company.accountId

        iView.showLoadingView()
        val subscription = banksRepository.getActiveBanks(accountId).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<ActiveBanks>() {
                    // A failed bank load hides the spinner, shows the general error and records it.
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.onGeneralError(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(t: ActiveBanks) {
                        iView.hideLoadingView()
                        iView.activeBanksDataReady(t)
                    }
                })
        addSubscription(subscription)
    }
}
