/*
 * Shows one driver's transactions in a list with sticky headers, filled by
 * DriverTransactionListPresenter. The driver arrives as a Parcelable extra. initViews reads it,
 * builds the list and asks the presenter for the first load, keyed by the driver's promptId. The
 * presenter calls back updateView for that first load and appendTransactionHistory for each later
 * page, which the scroll listener requests when the list comes to rest near its end. Tapping a
 * transaction opens its details screen, while card and driver taps have empty handlers here.
 */
package com.miretra.fleetsmarthub.ui.transaction.driver

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Transaction
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.ui.transaction.TransactionPresenter
import com.miretra.fleetsmarthub.ui.transaction.adapter.TransactionActivityRVAdapter
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity
import kotlinx.android.synthetic.main.activity_drive_transactions.*

class DriverTransactionListActivity : BaseMVPActivity<DriverTransactionListPresenter>(),
        IDriverTransactionListView, TransactionActivityRVAdapter.ITransactionListListener {

    // Set from the intent extra in initViews; its promptId keys every fetch and its driverName
    // becomes the bar title.
    lateinit var driver: Driver
    // Created in setupUI, so updateView and appendTransactionHistory depend on initViews having
    // reached setupUI.
    private lateinit var adapter: TransactionActivityRVAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_drive_transactions
    }

    override fun initData() {
    }

    override fun initViews() {
        // Without a Driver extra the screen closes and returns before setupUI, so no adapter is
        // built and no fetch starts.
        driver = if (intent.getParcelableExtra<Driver>("intent_extra_driver") != null) {
            intent.getParcelableExtra("intent_extra_driver")!!
        } else {
            finish()
            return
        }
        setupUI()

        // A null promptId leaves the list unloaded, because both the first load and scroll paging
        // need it.
        driver.promptId?.let {
            mPresenter.fetchInitialDriverTransactions(it)
        }
    }

    private fun setupUI() {
        supportActionBar?.title = driver.driverName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter = TransactionActivityRVAdapter(this, this)
        recyclerview_transaction_list.initRecyclerView(layoutManager, adapter)
        // The adapter also supplies the sticky headers for this decoration.
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        recyclerview_transaction_list.addItemDecoration(headersDecor)

        // Posted to the view's queue so header positions are recomputed after the current setup
        // work rather than during it.
        recyclerview_transaction_list.post {
            recyclerview_transaction_list.invalidateItemDecorations()
            headersDecor.invalidateHeaders()
        }

        recyclerview_transaction_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the idle list is within two items of its end
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 2
                // Example: with 30 rows and the last visible index 27, 27 + 2 = 29 meets 30 - 1,
                // so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= layoutManager.itemCount - 1) {
                    driver.promptId?.let {
                        // The presenter returns at once while no further page exists or one is
                        // loading, so repeated idle events are dropped there.
                        mPresenter.fetchMoreDriverTransactions(it)
                    }
                }
            }
        })
    }

    companion object {
        fun startActivity(activity: Activity, driver: Driver) {
            val intent = Intent(activity, DriverTransactionListActivity::class.java)
            // Uses the same extra key that initViews reads back.
            intent.putExtra("intent_extra_driver", driver)
            activity.startActivity(intent)
        }
    }

    // IDriverTransactionListView

    override fun updateView(t: CombinedTransactionData) {
        // Rows in either list are enough to show the list. Only when both are null or empty does
        // the placeholder appear, with its icon and text set here.
        if (!t.pendingTransactions.data.isNullOrEmpty() || !t.postedtransactions.data.isNullOrEmpty()) {
            layout_no_transactions.visibility = View.GONE
            recyclerview_transaction_list.visibility = View.VISIBLE
            adapter.addTransactionsInitial(t.pendingTransactions, t.postedtransactions, TransactionPresenter.TRANSACTION_MODE_DATE_WITH_CARD_NUMBER_AS_TITLE)
        } else {
            layout_no_transactions.visibility = View.VISIBLE
            recyclerview_transaction_list.visibility = View.GONE
            layout_no_transactions.findViewById<ImageView>(R.id.imageview).setImageResource(R.drawable.ic_empty_transactions)
            layout_no_transactions.findViewById<TextView>(R.id.textview).text = getString(R.string.no_transactions_found)
        }
    }

    override fun appendTransactionHistory(t: Transactions) {
        // Later pages hold posted transactions only and use the same title mode as the first load.
        adapter.addMoreTransactionsToList(t, TransactionPresenter.TRANSACTION_MODE_DATE_WITH_CARD_NUMBER_AS_TITLE)
    }

    // ITransactionListListener

    override fun cardRowClicked(card: Card?) {

    }

    override fun driverRowClicked(driver: Driver?) {

    }

    // A null transaction still logs the event but opens nothing.
    override fun transactionRowClicked(transaction: Transaction?) {
        FirebaseEvent.logEvent("Transaction_Details", null)
        transaction?.apply {
            TransactionDetailsActivity.startActivity(this@DriverTransactionListActivity, transaction)
        }
    }

    // BaseView

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun onGeneralError(error: Throwable) {
        // Every load error gets the same generic dialog, and the error itself is not shown.
        WEXDialogManager.showAlertDialogFragment(this,
                getString(R.string.general_error_title),
                getString(R.string.general_error_message),
                getString(R.string.dismiss),
                null)
    }

    // Only the up arrow is handled, by closing the screen, yet every item is reported as consumed.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

}
