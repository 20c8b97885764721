/*
 * Loads one card's transactions for CardTransactionsActivity and pages through the posted ones.
 * fetchInitialPostedTransactions must be called first: it stores the card id and fetches page 0,
 * which holds posted transactions only for classic users and pending plus posted for everyone
 * else. updatePaginationStatus then decides whether a page 1 exists. fetchMoreTransactions reuses
 * the stored card id, the fixed end date and nextPageNumber, and hasMoreTransactionsToLoad both
 * blocks duplicate requests and ends paging. Results are handled on the main thread and passed to
 * the view through ICardTransactionsView.
 */
package com.miretra.fleetsmarthub.ui.home.cards.transactions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData
import com.miretra.fleetsmarthub.utils.WEXUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class CardTransactionsPresenter @Inject constructor(private val webService: WebService,
                                                    sessionManager: SessionManager,
                                                    private val iView: ICardTransactionsView,
                                                    private val userDataManager: UserDataManager
                                                    ) : BasePresenter(sessionManager) {

    /**
     * Both the page size sent to the server and the threshold used to tell whether another page
     * exists.
     */
    val pageSize = 15
    /**
     * Zero-based index of the page the next posted-transactions request will ask for.
     */
    var nextPageNumber = 0
    /**
     * Read once when the presenter is built, so the user and company must already be loaded by
     * then.
     */
    val accountId = userDataManager.user.company.accountId

    /**
     * Fixed when the presenter is built, so every page is requested with the same end date.
     */
    private val toDateString = WEXUtils.getISO8601FromDate(Date())
    /**
     * Off until the first page shows there is more; fetchMoreTransactions does nothing while it is
     * off.
     */
    var hasMoreTransactionsToLoad = false

    // card whose transactions are being paged
    private var cardId: String = ""

    /**
     * Each call resets paging to page 0. A null or blank card id returns before any request, so
     * the view gets neither a list nor the empty state.
     */
    fun fetchInitialPostedTransactions(card: Card) {
        nextPageNumber = 0
        val cardId = card.cardId
        if (cardId.isNullOrBlank()) return
        this.cardId = cardId

        iView.showLoadingView()

        // classic API: Make ONLY call to posted transactions
        if (userDataManager.isClassicUser()) {
            // Classic users get only posted transactions. An empty pending set is paired with
            // them, so the view receives the same CombinedTransactionData shape on both paths.
            val postedTransactionsObserver = webService.fetchFilteredPostedTransaction(
                    accountId,
                    "card",
                    cardId,
                    toDateString,
                    nextPageNumber,
                    pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Transactions>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.onGeneralError(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(t: Transactions) {
                        iView.hideLoadingView()
                        val combinedListObj = CombinedTransactionData(Transactions(ArrayList(), 0), t)
                        iView.addTransactionsInitial(combinedListObj)
                        updatePaginationStatus(combinedListObj.postedtransactions)
                    }
                })
            subscribe(postedTransactionsObserver)
            return
        }

        // GPPLUS API
        val pendingTransactionsObservable = webService.fetchFilteredPendingTransaction(
                accountId,
                "card",
                cardId)
        val postedTransactionsObservable = webService.fetchFilteredPostedTransaction(
                accountId,
                "card",
                cardId,
                toDateString,
                nextPageNumber,
                pageSize)

        // zip waits for one result from each request and emits them as a pair. An error in either
        // one goes to onError, and nothing is added to the list.
        val combinedTransactionsObservable = Observable.zip(
            pendingTransactionsObservable,
            postedTransactionsObservable) { pendingTransactions: Transactions, postedTransactions: Transactions ->
            CombinedTransactionData(pendingTransactions, postedTransactions)
        }

        val combinedTransactionObserver = combinedTransactionsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Subscriber<CombinedTransactionData>() {
                // On this path a failure hides the loading view and is recorded, but the view's
                // onGeneralError is not called.
                override fun onError(e: Throwable) {
                    iView.hideLoadingView()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                override fun onNext(t: CombinedTransactionData) {
                    iView.hideLoadingView()
                    iView.addTransactionsInitial(t)
                    updatePaginationStatus(t.postedtransactions)
                }
            })

        subscribe(combinedTransactionObserver)
    }

    private fun updatePaginationStatus(postedTransactions: Transactions?) {
        // Only the first page is judged here. If it has data and totalResults is at least 15, page
        // 1 comes next. With totalResults exactly 15, page 1 is still requested, and if it comes
        // back empty, paging stops.
        if (!postedTransactions?.data.isNullOrEmpty() && postedTransactions!!.totalResults >= pageSize)  {
            nextPageNumber = 1
            hasMoreTransactionsToLoad = true
        } else {
            hasMoreTransactionsToLoad = false
        }
    }

    fun fetchMoreTransactions() {
        // Returns before the first page has been judged, after the last page, and while a page is
        // still loading.
        if (!hasMoreTransactionsToLoad) return

        iView.showLoadingView()
        // Off while this page is on its way, so stopping near the end again does not ask for it
        // twice. A failure turns it back on.
        hasMoreTransactionsToLoad = false
        // Same query as the first page, with only the page number moved on.
        val postedTransactionsObserver = webService.fetchFilteredPostedTransaction(accountId,
                "card", cardId, toDateString, nextPageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Subscriber<Transactions>() {
                override fun onError(e: Throwable) {
                    iView.hideLoadingView()
                    hasMoreTransactionsToLoad = true
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                override fun onNext(transactions: Transactions) {
                    iView.hideLoadingView()
                    // The flag went off with the request, so an empty or final page stops further
                    // paging. An empty page adds nothing and leaves nextPageNumber unchanged.
                    if (transactions.data.isNullOrEmpty()) return

                    iView.addMoreTransactionsToList(transactions)
                    // nextPageNumber is still the page just fetched. With totalResults 40 after
                    // page 1, 40 > 15 * 2, so page 2 comes next; after page 2, 40 > 15 * 3 fails.
                    if (transactions.totalResults > pageSize * (nextPageNumber + 1)) {
                        nextPageNumber++
                        hasMoreTransactionsToLoad = true
                    }
                }
            })
        addSubscription(postedTransactionsObserver)
    }
}
