/*
 * Loads the payment tab for the user's company account and pages through its payment history,
 * reporting each result to the view it was built with. fetchPaymentRelatedInitial zips the current
 * invoice with payment page 0 and resets paging. loadMorePayments then fetches further pages of 15
 * through mNextPageNum and mHasMorePayments, which both methods share. checkPaymentAvailability
 * asks the web service whether a payment may be made, then opens payment creation or shows why
 * not. Every request shows the loading view first, hides it in both onNext and onError, and is
 * observed on the Android main thread.
 */
package com.miretra.fleetsmarthub.ui.home.payment

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.model.Payments
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository
import com.miretra.fleetsmarthub.repository.PaymentsRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PaymentFragmentPresenter @Inject constructor(
    context: Context,
    private val webService: WebService,
    private val iView: IPaymentFragmentView,
    private val userManager: UserDataManager,
    private val paymentsRepository: PaymentsRepository,
    private val invoiceRepository: CurrentInvoiceRepository,
    private val preferenceManager: PreferenceManager
) : BasePresenter() {
    /**
     * True only while another page is known to exist and no page request is running;
     * loadMorePayments does nothing while it is false.
     */
    var mHasMorePayments = false
    /**
     * Zero-based index of the page the next loadMorePayments call requests; page 0 always comes
     * from fetchPaymentRelatedInitial.
     */
    var mNextPageNum = 0

    data class PaymentTabData(
        val invoice: CurrentInvoiceSummary,
        val payments: Payments?
    )

    private fun combineData(invoice: CurrentInvoiceSummary, payments: Payments?): PaymentTabData {
        return PaymentTabData(invoice, payments)
    }

    @SuppressLint("CheckResult")
    fun fetchPaymentRelatedInitial() {
        mNextPageNum = 0
        mHasMorePayments = false
        val accountId = userManager.user.company.accountId

        iView.showLoadingView()

        // zip emits once, after both the invoice and the first page of 15 have arrived; a failure
        // in either source goes to onError, as does a null invoice hitting the !!.
        val subscription = Observable.zip(
            invoiceRepository.getCurrentInvoice(accountId),
            paymentsRepository.getPayments(accountId, 15, 0),
            BiFunction<CurrentInvoiceSummary?, Payments, PaymentTabData> { t1, t2 ->
                combineData(t1!!, t2)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Subscriber<PaymentTabData>() {
                // Paging stays off after a failed first load because both flags were reset before
                // the request.
                override fun onError(t: Throwable) {
                    iView.hideLoadingView()
                }

                override fun onNext(data: PaymentTabData) {
                    iView.showPaymentTabData(data)
                    iView.hideLoadingView()

                    // More pages exist only when the first page is non-empty and the total exceeds
                    // one page: 40 results set page 1 as next, while 15 results leave paging off.
                    data.payments?.let { payments ->
                        if (!payments.data.isNullOrEmpty() && payments.totalResults > 15) {
                            mHasMorePayments = true
                            mNextPageNum = 1
                            // Leaves onNext itself, since let is inline, so the reset below is
                            // skipped.
                            return
                        }
                    }

                    mHasMorePayments = false
                }
            })
        addSubscription(subscription)
    }

    fun accountIsSuspended(): Boolean {
        return preferenceManager.accountSuspended
    }

    @SuppressLint("CheckResult")
    fun loadMorePayments() {
        // Also blocks repeat calls until the previous page has been handled: the flag is cleared
        // while the request is in flight, and set again on an error so a later scroll retries.
        if (!mHasMorePayments) {
            return
        }
        mHasMorePayments = false

        val accountId = userManager.user.company.accountId

        iView.showLoadingView()
        val subscription = paymentsRepository.getPayments(accountId, 15, mNextPageNum)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Subscriber<Payments>() {
                override fun onError(t: Throwable) {
                    iView.hideLoadingView()
                    mHasMorePayments = true
                }

                override fun onNext(payments: Payments) {
                    iView.hideLoadingView()
                    mHasMorePayments = false
                    if (!payments.data.isNullOrEmpty()) {
                        iView.appendToPaymentHistory(payments.data)
                        // With 40 results, page 1 passes 40 > 30 and page 2 comes next, while page
                        // 2 fails 40 > 45 and paging stops; an empty page also stops paging.
                        if (payments.totalResults > (mNextPageNum + 1) * 15) {
                            mNextPageNum++
                            mHasMorePayments = true
                        }
                    }
                }
            })
        addSubscription(subscription)
    }

    @SuppressLint("CheckResult")
    fun checkPaymentAvailability() {
        val accountId = userManager.user.company.accountId
        iView.showLoadingView()

        val subscription = webService.getPaymentAvailability(accountId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Subscriber<PaymentAvailability>() {
                override fun onError(t: Throwable) {
                    iView.hideLoadingView()
                    // A null availability tells the view the check itself failed rather than that
                    // payment was refused.
                    iView.showPaymentNotAllowed(null)
                    FirebaseCrashlytics.getInstance().recordException(t)
                }

                override fun onNext(paymentAvailability: PaymentAvailability) {
                    iView.hideLoadingView()
                    if (paymentAvailability.makePaymentAllowed) {
                        iView.gotoPaymentCreationView()
                    } else {
                        iView.showPaymentNotAllowed(paymentAvailability)
                    }
                }
            })
        addSubscription(subscription)
    }


    /**
     * Read from userManager on every access, not cached.
     */
    val themePrimaryColor: Int
        get() = userManager.getPrimaryColor()


    val themeActionPrimaryColor: Int
        get() = userManager.getActionPrimaryColor()
}
