/*
 * Shows transactions in one RecyclerView that switches among three modes (by date, by driver and
 * by card), chosen with a tab bar. The presenter holds the current mode. A tab change sets the
 * mode first and then asks for that mode's data. Results arrive through the view callbacks, which
 * hand the data to the adapter together with the mode. In date mode, scrolling near the end
 * requests another page. Row taps come back from the adapter through the listener interface and
 * open a details, driver or card screen; setupUI must run before any data callback because it
 * creates the adapter.
 */
package com.miretra.fleetsmarthub.ui.transaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.model.Transaction
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity
import com.miretra.fleetsmarthub.ui.transaction.adapter.TransactionActivityRVAdapter
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity
import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity
import kotlinx.android.synthetic.main.activity_transaction.*

class TransactionActivity : BaseMVPActivity<TransactionPresenter>(), ITransactionActivityView,
    TransactionActivityRVAdapter.ITransactionListListener {
    // Set once the first fetch has been issued, so initData requests data only once per activity
    // instance; nothing here clears it.
    private var hasLoadedData: Boolean = false
    override fun onGeneralError(error: Throwable) {}

    // Created in setupUI. Every add or clear callback uses it, so calling one before setupUI
    // throws UninitializedPropertyAccessException.
    private lateinit var adapter: TransactionActivityRVAdapter

    companion object {
        /**
         * Starts the screen with no extras, so the mode it opens in comes from the presenter's
         * transactionMode, not from the intent.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, TransactionActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Every menu item is reported as handled, but only the Up arrow closes the screen.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    override fun initViews() {
        setupUI()
    }

    private fun setupUI() {
        supportActionBar?.setTitle(R.string.transactions)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        setupSearchTab()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The activity fills both arguments; because it is an ITransactionListListener, it can
        // receive the row taps handled further down.
        adapter = TransactionActivityRVAdapter(this, this)
        recyclerview_transaction_list.initRecyclerView(layoutManager, adapter)
        recyclerview_transaction_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // In date mode, load the next page once scrolling stops near the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val itemTotalCount = layoutManager.itemCount
                    // Triggers when the last visible row is within the final three positions: with
                    // 20 rows, index 17 or higher qualifies (20 - 1 - 2 = 17). On an empty list
                    // the layout manager reports -1 against a threshold of -3, so the check still
                    // passes.
                    if (lastVisibleItemPosition >= itemTotalCount - 1 - 2 && mPresenter.transactionMode == TransactionPresenter.TRANSACTION_MODE_DATE) {
                        mPresenter.fetchMoreTransactions()
                    }
                }
            }
        })

        // Sticky headers are drawn from the same adapter, so the adapter has to exist before this
        // decoration is built.
        val decoration =
            StickyRecyclerHeadersDecoration(adapter)
        recyclerview_transaction_list.addItemDecoration(decoration)

        // Deferred to the view's message queue so that decorations and cached headers are
        // recomputed after pending layout work.
        recyclerview_transaction_list.post {
            recyclerview_transaction_list.invalidateItemDecorations()
            decoration.invalidateHeaders()
        }
    }

    private fun setupSearchTab() {
        val dateTab = tablayout_transaction_mode.newTab().setText(getString(R.string.tab_date))
        val driverTab = tablayout_transaction_mode.newTab().setText(getString(R.string.tab_drivers))
        val cardTab = tablayout_transaction_mode.newTab().setText(getString(R.string.tab_cards))
        // Tabs sit at fixed positions 0 to 2, but the listener below tells them apart by object
        // identity, not by position.
        tablayout_transaction_mode.addTab(dateTab, 0)
        tablayout_transaction_mode.addTab(driverTab, 1)
        tablayout_transaction_mode.addTab(cardTab, 2)
        // The starting tab is selected before the listener is attached, so this selection triggers
        // no fetch; initData issues the first request.
        when (mPresenter.transactionMode) {
            TransactionPresenter.TRANSACTION_MODE_DATE -> {dateTab.select()}
            TransactionPresenter.TRANSACTION_MODE_DRIVERS -> driverTab.select()
            TransactionPresenter.TRANSACTION_MODE_CARDS -> cardTab.select()
        }
        tablayout_transaction_mode.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each branch acts only when the tapped tab differs from the stored mode, so
                // reselecting the current mode does not refetch. The mode is updated before
                // fetching because the add callbacks read transactionMode when they pass data to
                // the adapter.
                if (tab == dateTab && mPresenter.transactionMode != TransactionPresenter.TRANSACTION_MODE_DATE) {
                    mPresenter.updateTransactionMode(TransactionPresenter.TRANSACTION_MODE_DATE)
                    mPresenter.fetchInitialPendingAndPostedTransactions()
                    FirebaseEvent.logEvent("Transaction_Date_Filter", null)
                } else if (tab == driverTab && mPresenter.transactionMode != TransactionPresenter.TRANSACTION_MODE_DRIVERS) {
                    mPresenter.updateTransactionMode(TransactionPresenter.TRANSACTION_MODE_DRIVERS)
                    mPresenter.fetchDrivers()
                    FirebaseEvent.logEvent("Transaction_Driver_Filter", null)
                } else if (tab == cardTab && mPresenter.transactionMode != TransactionPresenter.TRANSACTION_MODE_CARDS) {
                    mPresenter.updateTransactionMode(TransactionPresenter.TRANSACTION_MODE_CARDS)
                    mPresenter.fetchCards()
                    FirebaseEvent.logEvent("Transaction_Card_Filter", null)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    // Passes the pending and posted lists to the adapter separately, with the mode that is current
    // when the results arrive.
    override fun addTransactionsInitial(t: CombinedTransactionData) {
        adapter.addTransactionsInitial(
            t.pendingTransactions,
            t.postedtransactions, mPresenter.transactionMode
        )
    }

    override fun addMoreTransactionsToList(transactions: Transactions) {
        adapter.addMoreTransactionsToList(transactions, mPresenter.transactionMode)
    }

    override fun addDriversToList(drivers: Drivers) {
        adapter.addDriversToList(drivers, mPresenter.transactionMode)
    }

    // Starts the fetch for whichever mode the presenter holds. Later calls do nothing because
    // hasLoadedData stays true.
    override fun initData() {
        if (!hasLoadedData) {
            when (mPresenter.transactionMode) {
                TransactionPresenter.TRANSACTION_MODE_DATE -> {
                    mPresenter.fetchInitialPendingAndPostedTransactions()
                }

                TransactionPresenter.TRANSACTION_MODE_DRIVERS -> {
                    mPresenter.fetchDrivers()
                }
                TransactionPresenter.TRANSACTION_MODE_CARDS -> {
                    mPresenter.fetchCards()
                }
            }
            hasLoadedData = true
        }
    }

    // A null row is ignored; otherwise the tap is logged and the transaction's details screen
    // opens.
    override fun transactionRowClicked(transaction: Transaction?) {
        transaction?.run {
            FirebaseEvent.logEvent("Transaction_Details", null)
            TransactionDetailsActivity.startActivity(this@TransactionActivity, this)
        }
    }

    // Opens the tapped driver's own transaction list; null rows are ignored.
    override fun driverRowClicked(driver: Driver?) {
        driver?.run {
            DriverTransactionListActivity.startActivity(this@TransactionActivity, driver)
        }
    }

    // Opens the transactions for the tapped card; null rows are ignored.
    override fun cardRowClicked(card: Card?) {
        card?.run {
            CardTransactionsActivity.startActivity(this@TransactionActivity, this)
        }
    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun addCardsToList(cards: Cards) {
        adapter.addCardsToList(cards, mPresenter.transactionMode)
    }

    override fun clearListView() {
        adapter.clear()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun getLayoutId(): Int = R.layout.activity_transaction
}
