/*
 * Loads one driver's transactions in pages of 15 and reports them to the view.
 * fetchInitialDriverTransactions resets paging. For classic users it fetches only posted
 * transactions; for other users it fetches pending and posted together through Observable.zip.
 * fetchMoreDriverTransactions then fetches later posted pages. mNextPageNum and mHasMore are
 * shared by both: the initial load arms them, and each later page clears them and may arm them
 * again, so a page is requested only after an earlier load said more exist. Results arrive on the
 * main thread, and every request shows the loading view and hides it in onNext or onError.
 */
package com.miretra.fleetsmarthub.ui.transaction.driver

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.utils.WEXUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.Date
import javax.inject.Inject

class DriverTransactionListPresenter @Inject constructor(context: Context, private val webService: WebService, sessionManager: SessionManager, val userManager: UserDataManager, private val iView: IDriverTransactionListView) : BasePresenter(sessionManager) {
    /**
     * Index of the next posted page to request; the initial load always asks for page 0.
     */
    var mNextPageNum = 0
    /**
     * True only when a further posted page is known to exist and none is loading.
     */
    var mHasMore = false

    fun fetchInitialDriverTransactions(promptId: String) {
        // Cleared before the request, so a scroll-driven fetchMoreDriverTransactions during the
        // first load returns at once.
        mNextPageNum = 0
        mHasMore = false
        val accountId = userManager.user.company.accountId

        iView.showLoadingView()

        if (userManager.isClassicUser()) {
            // Classic users: only posted transactions are fetched
            class ClassicInitialSubscriber : Subscriber<Transactions>() {
                override fun onError(error: Throwable) {
                    iView.hideLoadingView()
                    iView.onGeneralError(error)
                    FirebaseCrashlytics.getInstance().recordException(error)
                }

                override fun onNext(response: Transactions) {
                    iView.hideLoadingView()
                    // Classic users get an empty pending list, so the view handles both kinds of
                    // user the same way.
                    val combinedData = CombinedTransactionData(Transactions(ArrayList(), 0), response)
                    iView.updateView(combinedData)
                    // Paging looks only at the posted list. For example, totalResults 40 arms page
                    // 1, while 12 means the first page held everything.
                    if (combinedData.postedtransactions.data.isNullOrEmpty() || combinedData.postedtransactions.totalResults < 15) {
                        mHasMore = false
                    } else {
                        mNextPageNum = 1
                        mHasMore = true
                    }
                }
            }

            // Asks for page 0, 15 per page, stamped with the current time as ISO 8601 text from
            // WEXUtils.
            val myInitialDisposable =
                    webService.fetchFilteredPostedTransaction(
                            accountId,
                            "driver",
                            promptId,
                            WEXUtils.getISO8601FromDate(Date()),
                            0,
                            15)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(ClassicInitialSubscriber())
            subscribe(myInitialDisposable)

        } else {

            class InitialSubscriber : Subscriber<CombinedTransactionData>() {

                override fun onError(error: Throwable) {
                    iView.hideLoadingView()
                    iView.onGeneralError(error)
                    FirebaseCrashlytics.getInstance().recordException(error)
                }

                override fun onNext(combinedTransactionData: CombinedTransactionData) {
                    iView.hideLoadingView()
                    iView.updateView(combinedTransactionData)
                    // This is the same rule as the classic path. A total of exactly 15 still arms
                    // page 1, and if that page comes back empty, paging ends.
                    if (combinedTransactionData.postedtransactions.data.isNullOrEmpty() || combinedTransactionData.postedtransactions.totalResults < 15) {
                        mHasMore = false
                    } else {
                        mNextPageNum = 1
                        mHasMore = true
                    }
                }
            }

            // zip emits only after both requests succeed. If either fails, InitialSubscriber gets
            // onError and no partial data reaches the view.
            val myInitialDisposable = Observable.zip(
                    webService.fetchFilteredPendingTransaction(accountId, "driver", promptId),
                    webService.fetchFilteredPostedTransaction(
                            accountId,
                            "driver",
                            promptId,
                            WEXUtils.getISO8601FromDate(Date()),
                            0,
                            15),
                    BiFunction<Transactions, Transactions, CombinedTransactionData> { pendingTransactions, postedTransactions -> CombinedTransactionData(pendingTransactions, postedTransactions) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(InitialSubscriber())
            subscribe(myInitialDisposable)
        }

    }

    fun fetchMoreDriverTransactions(promptId: String) {
        // Stops scroll-driven calls when the last load said no further page exists or a page is
        // still loading.
        if (!mHasMore) {
            return
        }
        val accountId = userManager.user.company.accountId
        iView.showLoadingView()
        // Off while this page is on its way, so stopping near the end again does not ask for it
        // twice. A failure turns it back on.
        mHasMore = false

        class MoreSubscriber : Subscriber<Transactions>() {
            override fun onError(error: Throwable) {
                iView.hideLoadingView()
                mHasMore = true
                iView.onGeneralError(error)
                FirebaseCrashlytics.getInstance().recordException(error)
            }

            override fun onNext(transactions: Transactions) {
                iView.hideLoadingView()
                // Stays false unless this page shows that more remain; an empty page ends paging
                // without touching the list.
                mHasMore = false
                if (!transactions.data.isNullOrEmpty()) {
                    iView.appendTransactionHistory(transactions)
                    // Example: page 1 of a 40-result total gives 40 > 30, so page 2 is next. Page
                    // 2 then gives 40 > 45, which is false, so paging stops.
                    if (transactions.totalResults > (mNextPageNum + 1) * 15) {
                        mNextPageNum++
                        mHasMore = true
                    }
                }
            }
        }

        // mNextPageNum is read when the request is built and is advanced only after the page
        // arrives.
        val myMoreDisposable =
                webService.fetchFilteredPostedTransaction(
                        accountId,
                        "driver",
                        promptId,
                        WEXUtils.getISO8601FromDate(Date()),
                        mNextPageNum,
                        15)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(MoreSubscriber())
        subscribe(myMoreDisposable)
    }
}
