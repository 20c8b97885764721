/*
 * Drives the transactions screen: it loads the first page of posted transactions into the view,
 * adding pending ones for non-classic users, then pages further posted transactions on demand, and
 * loads driver and card lists. An initial load reuses an unexpired TransactionsDataContainer held
 * by TransactionManager; otherwise it fetches from WebService and stores the result there with a
 * timestamp. The initial load sets the pagination state in nextPageNumber and
 * hasMoreTransactionsToLoad, and fetchMoreTransactions advances it, so the initial load must run
 * before any further page can load. Every response is observed on the Android main thread before
 * the view is touched, and every failure is recorded in Crashlytics.
 */
package com.miretra.fleetsmarthub.ui.transaction

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.TransactionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.model.TransactionsDataContainer
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.repository.CardsRepository
import com.miretra.fleetsmarthub.repository.DriversRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData
import com.miretra.fleetsmarthub.utils.WEXUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

class TransactionPresenter @Inject constructor(
        private val webService: WebService,
        sessionManager: SessionManager,
        private val iView: ITransactionActivityView,
        private val userDataManager: UserDataManager,
        private val driversRepository: DriversRepository,
        private val preferenceManager: PreferenceManager,
        private val transactionManager: TransactionManager,
        private val cardsRepository: CardsRepository
) : BasePresenter(sessionManager) {
    /**
     * Page index that the next fetchMoreTransactions call requests. The initial load resets it to
     * 0, and updatePaginationStatus moves it to 1 once a further page may exist.
     */
    var nextPageNumber: Int = 0
    var hasMoreTransactionsToLoad: Boolean = false
    /**
     * Read once at construction. fetchDrivers and fetchCards read the account id again from
     * userDataManager instead of using this value.
     */
    val accountId: String = userDataManager.user.company.accountId
    /**
     * Holds one of the TRANSACTION_MODE_* values. The init block restores it from preferences, so
     * the last chosen tab survives a new presenter.
     */
    var transactionMode: Int
    /**
     * Used both as the request size and as the threshold for deciding whether more pages exist.
     */
    val pageSize = 15
    /*
        The current time is used as the upper bound ("to" date) of the transaction search.
     */
    private val toDateString: String = WEXUtils.getISO8601FromDate(Date())

    init {
        transactionMode = preferenceManager.transactionTabMode
    }

    /**
     * Writes the mode to preferences as well, so the init block of a later presenter picks it up.
     */
    fun updateTransactionMode(mode: Int) {
        transactionMode = mode
        preferenceManager.transactionTabMode = mode
    }

    fun fetchInitialPendingAndPostedTransactions() {
        nextPageNumber = 0
        val transactionsDataContainer = transactionManager.transactionsDataContainer
        // A cache hit feeds the view without any network call or loading view, but it still
        // re-derives the pagination flags from the cached posted page.
        if (transactionsDataContainer != null && !transactionsDataContainer.isTransactionsDataExpired()) {
            iView.addTransactionsInitial(transactionsDataContainer.combinedTransactionData)
            updatePaginationStatus(transactionsDataContainer.combinedTransactionData.postedtransactions)
        } else {
            iView.showLoadingView()
            // Classic users make one posted-transactions request. Other users wait on both the
            // pending and posted requests together.
            if (userDataManager.isClassicUser()) {
                val disposable = webService.fetchPostedTransaction(accountId, toDateString, 0, pageSize)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : Subscriber<Transactions>() {
                            override fun onError(e: Throwable) {
                                iView.hideLoadingView()
                                // On failure the list is emptied rather than left with stale rows,
                                // and no cache entry is written.
                                iView.clearListView()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }

                            override fun onNext(transactions: Transactions) {
                                iView.hideLoadingView()
                                // Classic users have no pending transactions, so an empty list is used for them.
                                val combinedTransactionData = CombinedTransactionData(Transactions(ArrayList(), 0), transactions)
                                iView.addTransactionsInitial(combinedTransactionData)
                                // Stamped with the current time so later initial loads can judge
                                // whether the container has expired.
                                transactionManager.transactionsDataContainer = TransactionsDataContainer(combinedTransactionData, System.currentTimeMillis())
                                updatePaginationStatus(combinedTransactionData.postedtransactions)
                            }
                        })
                subscribe(disposable)
            } else {
                // zip emits only after both requests emit, so one combined result reaches the
                // view. An error from either request goes to onError, and no partial data is
                // shown.
                val disposable = Observable.zip(
                        webService.fetchPendingTransaction(accountId),
                        webService.fetchPostedTransaction(accountId, toDateString, 0, pageSize),
                        BiFunction<Transactions, Transactions, CombinedTransactionData> { pendingTransactions, transactions ->
                            CombinedTransactionData(pendingTransactions, transactions)
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Subscriber<CombinedTransactionData>() {
                            override fun onError(e: Throwable) {
                                iView.hideLoadingView()
                                iView.clearListView()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }

                            override fun onNext(combinedTransactionData: CombinedTransactionData) {
                                iView.hideLoadingView()
                                iView.addTransactionsInitial(combinedTransactionData)
                                transactionManager.transactionsDataContainer = TransactionsDataContainer(combinedTransactionData, System.currentTimeMillis())
                                updatePaginationStatus(combinedTransactionData.postedtransactions)
                            }
                        })
                subscribe(disposable)
            }
        }
    }

    /**
     * The caller must pass a non-null page, because the !! throws otherwise. With 20 total results
     * and a first page of rows, 20 >= 15 enables loading and points at page 1. With 10 total
     * results, loading stays off.
     */
    private fun updatePaginationStatus(postedTransactions: Transactions?) {
        if (postedTransactions!!.data != null && !postedTransactions.data.isEmpty() && postedTransactions.totalResults >= pageSize) {
            nextPageNumber = 1
            hasMoreTransactionsToLoad = true
        } else {
            hasMoreTransactionsToLoad = false
        }
    }

    /**
     * Does nothing until an initial load has found more pages, or while a page is already in
     * flight.
     */
    fun fetchMoreTransactions() {
        if (!hasMoreTransactionsToLoad) {
            return
        }
        iView.showLoadingView()
        // Off while this page is on its way, so stopping near the end again does not ask for it
        // twice. A page with rows while more remain, or a failure, turns it back on.
        hasMoreTransactionsToLoad = false
        val disposable = webService.fetchPostedTransaction(accountId, toDateString, nextPageNumber, pageSize)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : Subscriber<Transactions>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        // nextPageNumber was not advanced, so the next call retries the same page.
                        hasMoreTransactionsToLoad = true
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(transactions: Transactions) {
                        iView.hideLoadingView()
                        // An empty or null page leaves the flag off, which ends paging for this
                        // presenter until the next initial load.
                        if (transactions.data != null && !transactions.data.isEmpty()) {
                            iView.addMoreTransactionsToList(transactions)
                            // nextPageNumber is still the page just fetched. With 40 total results,
                            // page 1 passes (40 > 30) and moves to page 2; page 2 fails (40 > 45).
                            if (transactions.totalResults > pageSize * (nextPageNumber + 1)) {
                                nextPageNumber++
                                hasMoreTransactionsToLoad = true
                            }
                        }
                    }
                })
        addSubscription(disposable)
    }

    fun fetchDrivers() {
        val accountId = userDataManager.user.company.accountId
        iView.showLoadingView()
        // A single fixed-size request with no paging. A failure clears the list, the same way
        // transaction failures do.
        val disposable = driversRepository.getDrivers(accountId!!, 100, 0).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Drivers>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.clearListView()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(drivers: Drivers) {
                        iView.hideLoadingView()
                        iView.addDriversToList(drivers)
                    }
                })

        subscribe(disposable)
    }

    fun fetchCards() {
        val accountId = userDataManager.user.company.accountId
        iView.showLoadingView()
        // Mirrors fetchDrivers but goes through cardsRepository. The view receives the whole Cards
        // result in one call.
        val disposable = cardsRepository.getCards(accountId!!, 0, 100).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Cards>() {
                    override fun onError(e: Throwable) {
                        iView.hideLoadingView()
                        iView.clearListView()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(cards: Cards) {
                        iView.hideLoadingView()
                        iView.addCardsToList(cards)
                    }
                })
        subscribe(disposable)
    }


    /**
     * Values that updateTransactionMode stores in transactionMode and persists in preferences.
     */
    companion object {
        const val TRANSACTION_MODE_DATE = 1
        const val TRANSACTION_MODE_DRIVERS = 2
        const val TRANSACTION_MODE_CARDS = 3
        const val TRANSACTION_MODE_DATE_WITH_CARD_NUMBER_AS_TITLE = 4
    }
}
