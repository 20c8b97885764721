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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths and query names must match the backend exactly. Some paths carry a version prefix (v1, v2)
 * and others do not, so keep each prefix as written.
 */
interface APIService {

    @GET("users/current")
    fun getCurrentUser(): Observable<CurrentUser>


    //Returns the cards the current user is authorized to view.
    @GET("accounts/{accountId}/cards")
    fun getCards(@Path("accountId") accountId: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Observable<Cards>

    //Reissues a card for the same account, based on request body
    @POST("accounts/{accountId}/cards/{cardNumber}")
    fun reissueCard(@Path("accountId") accountId: String, @Path("cardNumber") cardNumber: String, @Body request: ReissueRequest): Observable<Card>

    //Updates the status of a card.
    @POST("accounts/{accountId}/cards/{cardId}/status")
    fun updateCardStatus(@Path("accountId") accountId: String, @Path("cardId") cardId: String, @Query("newStatus") newStatus: String): Observable<Card>


    //Returns the currently active banks available for use for making a payment.
    @GET("accounts/{accountId}/payments/activeBanks")
    fun getActiveBanks(@Path("accountId") accountId: String): Observable<ActiveBanks>

    //Returns current invoice summary.
    @GET("accounts/{accountId}/payments/currentInvoiceSummary")
    fun getCurrentInvoice(@Path("accountId") accountId: String): Observable<CurrentInvoiceSummary>

    //Return the list of payments made to the current invoices.
    @GET("accounts/{accountId}/payments")
    fun getPaymentHistory(@Path("accountId") accountId: String, @Query("pageSize") pageSize: Int, @Query("pageNumber") pageNumber: Int): Observable<Payments>

    //Returns the deadline time for which payments can be made, and the reasons why the payments are available or not.
    @GET("accounts/{accountId}/payments/makePaymentAvailability")
    fun getPaymentAvailability(@Path("accountId") accountId: String): Observable<PaymentAvailability>


    //Updates an existing scheduled payment. Can only be used with payments with "isScheduled" property = true.
    @POST("accounts/{accountId}/payments/{paymentId}")
    fun updateScheduledPayment(@Path("accountId") accountId: String, @Path("paymentId") paymentId: String, @Body request: PaymentRequest): Observable<Payment>


    //Deletes an existing scheduled payment. Can only be used with payments with "isScheduled" property = true.
    @DELETE("accounts/{accountId}/payments/{paymentId}")
    fun deleteScheduledPayment(@Path("accountId") accountId: String, @Path("paymentId") paymentId: String): Completable


    //Creates a payment. Can be both immediate and scheduled, but cannot modify existing ones.
    @POST("accounts/{accountId}/payments")
    fun createPayment(@Path("accountId") accountId: String, @Body request: PaymentRequest): Observable<Payment>

    //Returns the account details for the requested account id.
    @GET("accounts/{accountId}")
    fun getAccountDetail(@Path("accountId") accountId: String): Observable<Account>


    /**
     * The Kotlin parameter named query is sent as toDate. Paging uses pageNumber and pageSize.
     */
    @GET("accounts/{accountId}/postedTransactions")
    fun getPostedTransactions(@Path("accountId") accountId: String, @Query("toDate") query: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Observable<Transactions>

    /**
     * Same path as getPostedTransactions, with filterBy and filterValue added. The query parameter
     * is still sent as toDate.
     */
    @GET("accounts/{accountId}/postedTransactions")
    fun getFilteredPostedTransactions(@Path("accountId") accountId: String, @Query("filterBy") filterBy: String,  @Query("filterValue") filterValue: String, @Query("toDate") query: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Observable<Transactions>

    /**
     * Unlike posted transactions, this call sends no date or paging parameters.
     */
    @GET("accounts/{accountId}/pendingTransactions")
    fun getPendingTransactions(@Path("accountId") accountId: String): Observable<Transactions>

    /**
     * Same path as getPendingTransactions, narrowed by filterBy and filterValue.
     */
    @GET("accounts/{accountId}/pendingTransactions")
    fun getFilteredPendingTransactions(@Path("accountId") accountId: String, @Query("filterBy") filterBy: String,  @Query("filterValue") filterValue: String): Observable<Transactions>

    /**
     * The number of items is passed as a String, not an Int.
     */
    @GET("v1/accounts/{accountId}/transactions/recent")
    fun getRecentTransactions(@Path("accountId") accountId: String, @Query("number") number: String): Observable<RecentTransactions>

    //Returns the list of all authorized drivers for the current user.
    @GET("accounts/{accountId}/drivers")
    fun getDrivers(@Path("accountId") accountId: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Observable<Drivers>

    //Updates the status of a specific driver.
    @POST("accounts/{accountId}/drivers/{driverId}/status")
    fun updateDriverStatus(@Path("accountId") accountId: String, @Path("driverId") driverId: String, @Query("newStatus") newStatus: String, @Query("promptId") promptId: String): Observable<Driver>

    /**
     * A PUT with accountId, promptId and cellPhoneNumber sent as query parameters. Only driverId
     * is in the path.
     */
    @PUT("v1/drivers/{driverId}")
    fun updateDriverPhone(@Path("driverId") driverId: String, @Query("accountId") accountId: String, @Query("promptId") promptId: String, @Query("cellPhoneNumber") cellPhoneNumber: String): Observable<Driver>


    /**
     * Sends the fixed header SH:skip with this request only. Code that checks for it must use this
     * exact name and value.
     */
    @Headers("SH:skip")
    @POST("v1/login")
    fun login(@Body request: LoginRequest): Observable<User>

    //Sends the current user's email address to the backend
    @POST("v2/user/email")
    fun sendSystemEmail(@Body request: SendSystemEmailRequest): Completable

    /**
     * Completable reports only success or failure, with no response body.
     */
    @POST("v2/registration")
    fun registerChannel(@Body request: RegisterRequest): Completable

    //Returns all active branding information for a brand.
    @GET("v1/brand/{brand}/theme/android")
    fun getBrandTheme(@Path("brand") brand: String): Observable<BrandTheme>
}
