/*
 * Exposes the backend calls as one method each, forwarding the arguments to one of SmartRetrofit's
 * three services. Each method reads the service through its SmartRetrofit getter, so the first
 * call that needs a service builds it and later calls reuse it. Login, channel registration,
 * recent transactions, brand theme, system email and driver phone go through the authentication
 * base URL. The inbox calls use the non-JSON service there. The other calls use the main base URL.
 * Rx methods return streams set up by the service's call adapter, while the inbox methods return
 * plain Retrofit Calls that the caller must execute or enqueue.
 */
package com.miretra.fleetsmarthub.network

import com.miretra.fleetsmarthub.model.Account
import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.model.BrandTheme
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.CurrentUser
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.model.Payments
import com.miretra.fleetsmarthub.model.RecentTransactions
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.model.User
import com.miretra.fleetsmarthub.network.requests.LoginRequest
import com.miretra.fleetsmarthub.network.requests.PaymentRequest
import com.miretra.fleetsmarthub.network.requests.RegisterRequest
import com.miretra.fleetsmarthub.network.requests.ReissueRequest
import com.miretra.fleetsmarthub.network.requests.SendSystemEmailRequest

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Call

/**
 * Holds the SmartRetrofit whose certificate pinning and session setup apply to every call made
 * here.
 */
class WebService(internal var mRetrofit: SmartRetrofit) {

    fun fetchLogin(userId: String, password: String): Observable<User> {
        return mRetrofit.rxAuthAPIService.login(LoginRequest(userId, password))
    }

    fun fetchRegisterChannel(channelId: String?, language: String, territory: String): Completable {
        // The platform is always sent as "ANDROID"; channelId may be null and is passed on as is.
        return mRetrofit.rxAuthAPIService.registerChannel(RegisterRequest(channelId, "ANDROID", language, territory))
    }

    /**
     * Parameters pass straight through in this order, pageNumber before pageSize;
     * getPaymentHistory takes them the other way round.
     */
    fun fetchPostedTransaction(accountId: String, toDate: String, pageNumber: Int, pageSize: Int): Observable<Transactions> {
        return mRetrofit.rxAPIService.getPostedTransactions(accountId, toDate, pageNumber, pageSize)
    }

    fun fetchPendingTransaction(accountId: String): Observable<Transactions> {
        return mRetrofit.rxAPIService.getPendingTransactions(accountId)
    }

    fun fetchFilteredPostedTransaction(accountId: String, filteredBy: String, filterValue: String, toDate: String, pageNumber: Int, pageSize: Int): Observable<Transactions> {
        return mRetrofit.rxAPIService.getFilteredPostedTransactions(accountId, filteredBy, filterValue, toDate, pageNumber, pageSize)
    }

    fun fetchFilteredPendingTransaction(accountId: String, filteredBy: String, filterValue: String): Observable<Transactions> {
        return mRetrofit.rxAPIService.getFilteredPendingTransactions(accountId, filteredBy, filterValue)
    }

    fun fetchRecentTransactions(accountId: String, number: String): Observable<RecentTransactions> {
        // Unlike the other calls, a failure here never reaches the subscriber as an error; it gets
        // one RecentTransactions(null, null) and then completion, so callers must handle the null
        // fields.
        return mRetrofit.rxAuthAPIService.getRecentTransactions(accountId, number)
                .onErrorResumeNext(Observable.just(RecentTransactions(null, null)))
    }

    fun fetchCurrentUser(): Observable<CurrentUser> {
        return mRetrofit.rxAPIService.getCurrentUser()
    }

    fun fetchAccountDetail(accountId: String): Observable<Account> {
        return mRetrofit.rxAPIService.getAccountDetail(accountId)
    }

    fun getBrandTheme(brand: String): Observable<BrandTheme> {
        return mRetrofit.rxAuthAPIService.getBrandTheme(brand)
    }

    fun getCurrentInvoice(accountId: String): Observable<CurrentInvoiceSummary> {
        return mRetrofit.rxAPIService.getCurrentInvoice(accountId)
    }

    /**
     * Here pageSize comes before pageNumber, both in this signature and in the forwarded call.
     */
    fun getPaymentHistory(accountId: String, pageSize: Int, pageNumber: Int): Observable<Payments> {
        return mRetrofit.rxAPIService.getPaymentHistory(accountId, pageSize, pageNumber)
    }

    fun deleteScheduledPayment(accountId: String, paymentId: String): Completable {
        return mRetrofit.rxAPIService.deleteScheduledPayment(accountId, paymentId)
    }

    fun sendSystemEmail(request: SendSystemEmailRequest): Completable {
        return mRetrofit.rxAuthAPIService.sendSystemEmail(request)
    }

    fun updateScheduledPayment(accountId: String, paymentId: String, request: PaymentRequest): Observable<Payment> {
        return mRetrofit.rxAPIService.updateScheduledPayment(accountId, paymentId, request)
    }

    fun createPayment(accountId: String, request: PaymentRequest): Observable<Payment> {
        return mRetrofit.rxAPIService.createPayment(accountId, request)
    }

    fun getPaymentAvailability(accountId: String): Observable<PaymentAvailability> {
        return mRetrofit.rxAPIService.getPaymentAvailability(accountId)
    }

    fun getActiveBanks(accountId: String): Observable<ActiveBanks> {
        return mRetrofit.rxAPIService.getActiveBanks(accountId)
    }

    fun fetchDrivers(accountId: String, pageNumber: Int, pageSize: Int): Observable<Drivers> {
        return mRetrofit.rxAPIService.getDrivers(accountId, pageNumber, pageSize)
    }

    fun updateDriverStatus(accountId: String, driverId: String, newStatus: String, promptId: String): Observable<Driver> {
        return mRetrofit.rxAPIService.updateDriverStatus(accountId, driverId, newStatus, promptId)
    }

    /**
     * Takes driverId before accountId, unlike updateDriverStatus, and uses the authentication
     * service rather than the main one.
     */
    fun updateDriverPhone(driverId: String, accountId: String, promptId: String, phone: String): Observable<Driver> {
        return mRetrofit.rxAuthAPIService.updateDriverPhone(driverId, accountId, promptId, phone)
    }

    fun fetchCards(accountId: String, pageNumber: Int, pageSize: Int): Observable<Cards> {
        return mRetrofit.rxAPIService.getCards(accountId, pageNumber, pageSize)
    }

    fun updateCardStatus(accountId: String, cardId: String, status: String): Observable<Card> {
        return mRetrofit.rxAPIService.updateCardStatus(accountId, cardId, status)
    }

    fun reissueCard(accountId: String, cardNumber: String, request: ReissueRequest): Observable<Card> {
        return mRetrofit.rxAPIService.reissueCard(accountId, cardNumber, request)
    }

    /**
     * The returned Call is not run yet; it goes through OkHttp, including the interceptors, only
     * when the caller executes or enqueues it.
     */
    fun fetchInbox(): Call<String> {
        return mRetrofit.rxAuthNonJsonAPIService.inbox()
    }

    fun fetchInboxItem(id: String): Call<String> {
        return mRetrofit.rxAuthNonJsonAPIService.getInboxItem(id)
    }

    fun fetchInboxUnreadCount(): Call<String> {
        return mRetrofit.rxAuthNonJsonAPIService.getInboxUnreadCount()
    }

    /**
     * Returns a Call of Void, so a successful response carries no body to read.
     */
    fun postInboxRead(): Call<Void> {
        return mRetrofit.rxAuthNonJsonAPIService.markInboxRead()
    }
}
