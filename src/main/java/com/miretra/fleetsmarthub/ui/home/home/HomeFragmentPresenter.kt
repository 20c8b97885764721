/*
 * Home screen presenter. It combines the current invoice, recent transactions and payments with
 * zip into HomeData, caches that in HomeManager with a timestamp, and pushes it to
 * IHomeFragmentView. Later fetches reuse the cache until it reports expiry. It also checks payment
 * availability before opening payment creation, fetches the inbox unread count, and registers a
 * notification channel. App rating prompt rules and counters are kept in PreferenceManager. Rx
 * disposables are registered with addSubscription and the inbox call with addNonJsonCall.
 */
package com.miretra.fleetsmarthub.ui.home.home

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.HomeManager
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.HomeData
import com.miretra.fleetsmarthub.model.HomeDataContainer
import com.miretra.fleetsmarthub.model.Notification
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.model.Payments
import com.miretra.fleetsmarthub.model.RecentTransactions
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository
import com.miretra.fleetsmarthub.repository.PaymentsRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.utils.WEXUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3

import java.util.Locale

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragmentPresenter @Inject constructor(sessionManager: SessionManager,
                                                private val webService: WebService,
                                                private val iView: IHomeFragmentView,
                                                val homeManager: HomeManager,
                                                val userManager: UserDataManager,
                                                private val preferenceManager: PreferenceManager,
                                                private val invoiceRepository: CurrentInvoiceRepository,
                                                private val paymentsRepository: PaymentsRepository) : BasePresenter(sessionManager) {

    /**
     * payments is accepted to fit the three-source zip but does not go into HomeData. The
     * suspended flag is read from preferences at the moment the results are combined.
     */
    private fun combineData(invoiceSummary: CurrentInvoiceSummary,
                            recentTransactions: RecentTransactions,
                            payments: Payments): HomeData {
        return HomeData(invoiceSummary, recentTransactions, preferenceManager.accountSuspended)
    }

    /**
     * The unread count request is started on every call, including when cached data is served.
     */
    fun fetchHomeData() {
        fetchInboxUnreadCount()
        val cachedHomeData = homeManager.homeDataContainer
        // A cache hit needs getHomeData() and homeDataContainer both non-null and the container
        // not expired. The view is then updated without showing the loading view or making a
        // network call.
        if (homeManager.getHomeData() != null && cachedHomeData != null && !cachedHomeData.isHomeDataExpired()) {
            iView.updateHomeScreenUI(cachedHomeData.homeData)
            return
        }

        val accountId = userManager.thisUser?.company?.accountId
        // Without an account ID nothing is loaded, and no loading or error view is shown.
        if (accountId != null) {
            iView.showLoadingView()

            // zip emits HomeData once each of the three sources has produced an item, and an error
            // from any source goes to onError. A null invoice summary makes the !! throw inside
            // the zipper, which also ends in onError.
            val subscription = Observable.zip(invoiceRepository.getCurrentInvoice(accountId),
                    webService.fetchRecentTransactions(accountId, "15"),
                    paymentsRepository.getPayments(accountId, 15, 0),
                    Function3<CurrentInvoiceSummary?, RecentTransactions, Payments, HomeData> { invoiceSummary, recentTransactions, payments ->
                        combineData(invoiceSummary!!, recentTransactions, payments)
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Subscriber<HomeData>() {
                        override fun onError(e: Throwable) {
                            iView.hideLoadingView()
                            iView.showErrorLoadingData()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }

                        override fun onNext(t: HomeData) {
                            iView.hideLoadingView()
                            // The data is cached before the UI update, so getInvoiceSummary and
                            // checkPaymentAvailability can already read the new data.
                            homeManager.homeDataContainer = HomeDataContainer(t, System.currentTimeMillis())
                            iView.updateHomeScreenUI(t)
                        }
                    })
            addSubscription(subscription)
        }
    }

    fun getSuspendedStatus(): Boolean = preferenceManager.accountSuspended

    /**
     * The threshold is 10 successful logins after the user chose remind me, otherwise 4. Example:
     * with stage remind_me and 7 logins the result is false. With another stage, 7 logins, rating
     * enabled, not yet shown this session and fewer than 3 displays, the result is true.
     */
    fun needAppRating(): Boolean {
        val configurableNumber = if (preferenceManager.appRatingStage == "remind_me") 10 else 4

        var needAppRating = false
        if (preferenceManager.appRatingEnabled
                && preferenceManager.successLoginNumber >= configurableNumber
                && !preferenceManager.appRatingDisplayedThisSession
                && preferenceManager.ratingDisplayedNumberOfThisVersionThisYear < 3) {
            needAppRating = true
        }

        //When display, don't show the request until next session
        if (needAppRating) {
            preferenceManager.appRatingDisplayedThisSession = needAppRating
        }

        return needAppRating
    }

    fun disableAppRating() {
        preferenceManager.appRatingEnabled = false
    }

    /**
     * Clearing the login count restarts the count, now measured against the threshold of 10 in
     * needAppRating.
     */
    fun remindAppRating() {
        preferenceManager.appRatingStage = "remind_me"
        preferenceManager.clearLoginNumber()
    }

    fun appRatingDisplayed() {
        //counted so the request is shown only a limited number of times per version
        preferenceManager.increaseRatingDisplayedNumberOfThisVersion()
    }

    fun getScheduledPayment(): Payment? = paymentsRepository.getScheduledPaymentOfCache()

    fun getInvoiceSummary() = homeManager.homeDataContainer?.homeData?.invoiceSummary

    /**
     * Returns the first system notification whose id is account_payment. It returns null when no
     * notifications are stored or none match.
     */
    fun getPaymentNotificationMessage(): Notification? {

        val notifications = preferenceManager.systemNotifications?.notifications
        var notification: Notification? = null

        notifications?.let {
            notification = it.firstOrNull { it.id == "account_payment" }
        }

        return notification
    }

    fun checkPaymentAvailability() {
        val accountId = userManager.user.company.accountId
        iView.showLoadingView()
        addSubscription(webService.getPaymentAvailability(accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<PaymentAvailability>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        // A failed request is shown the same way as a refusal, only without
                        // availability details.
                        iView.showPaymentNotAllowed(null)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(t: PaymentAvailability) {
                        iView.hideLoadingView()
                        if (t.makePaymentAllowed) {
                            // When nothing is cached yet, an allowed payment only hides the
                            // loading view and no navigation happens.
                            homeManager.homeDataContainer?.let {
                                iView.gotoPaymentCreationView(it.homeData.invoiceSummary)
                            }
                        } else {
                            iView.showPaymentNotAllowed(t)
                        }
                    }
                }))
    }

    val userIsSuspendedStatus: Boolean get() = preferenceManager.accountSuspended

    val themePrimaryColor: Int get() = userManager.getPrimaryColor()

    val themeActionPrimaryColor: Int get() = userManager.getActionPrimaryColor()

    fun isBrandThemeExist() = userManager.brandTheme !=null

    fun fetchInboxUnreadCount() {
        val inboxCountCall = webService.fetchInboxUnreadCount()
        // The call is registered before enqueue. onFailure returns quietly for a cancelled call,
        // so a cancellation is not recorded as an exception.
        addNonJsonCall(inboxCountCall)

        inboxCountCall.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                try {
                    val responseInStr = response.body()
                    // The body is plain text. A non-numeric body throws NumberFormatException,
                    // which is caught and recorded, and a null body leaves the icon unchanged.
                    val count = responseInStr?.toInt()

                    if (count != null) {
                        iView.updateNotificationIcon(count)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (call.isCanceled) {
                    return
                }
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }

    fun registerChannel(channelId: String?, context: Context) {
        // Registration runs only while notifications are enabled. A failure sets the flag to
        // false, so later calls skip registration until something sets it true again.
        if(!preferenceManager.notificationEnabled){
            return
        }

        // The language and country of the current locale are sent along with the channel ID.
        val locale: Locale = WEXUtils.getCurrentLocale(context)
        val disposable = webService.fetchRegisterChannel(channelId, locale.language, locale.country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    preferenceManager.notificationEnabled = true
                },{
                    preferenceManager.notificationEnabled = false
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        addSubscription(disposable)
    }
}
