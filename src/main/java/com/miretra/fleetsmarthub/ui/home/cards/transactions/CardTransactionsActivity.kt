/*
 * Shows the posted and pending transactions of one card in a scrolling list with sticky headers,
 * and loads more as the user scrolls. The card arrives as an intent extra written by
 * startActivity; initViews builds the list and then asks CardTransactionsPresenter for the first
 * page. The presenter answers through the ICardTransactionsView methods: addTransactionsInitial
 * fills the list or shows the empty layout, and addMoreTransactionsToList appends later pages.
 * Stopping a scroll near the end asks for the next page, and tapping a row opens
 * TransactionDetailsActivity.
 */
package com.miretra.fleetsmarthub.ui.home.cards.transactions

import android.content.Context
import android.content.Intent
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
import com.miretra.fleetsmarthub.ui.transaction.TransactionPresenter
import com.miretra.fleetsmarthub.ui.transaction.adapter.TransactionActivityRVAdapter
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity
import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData
import kotlinx.android.synthetic.main.activity_card_transactions.*

class CardTransactionsActivity : BaseMVPActivity<CardTransactionsPresenter>(), ICardTransactionsView,
    TransactionActivityRVAdapter.ITransactionListListener {

    private lateinit var adapter: TransactionActivityRVAdapter
    // Set in initViews before anything reads it; setupUI needs it for the title.
    private lateinit var card: Card

    override fun getLayoutId(): Int {
        return R.layout.activity_card_transactions
    }

    override fun initData() {} // NOOP

    override fun initViews() {
        // The key must match the one startActivity writes. Without a card the screen closes at
        // once and no request is made.
        val card: Card? = intent.getParcelableExtra("intent_extra_card")
        if (card == null) {
            finish()
        } else {
            this.card = card
            // setupUI must run before the fetch, because the presenter's answers go to adapter, a
            // lateinit that setupUI creates.
            setupUI()
            mPresenter.fetchInitialPostedTransactions(this.card)
        }
    }

    companion object {
        /**
         * Puts the card under the same key initViews reads, so a caller needs only a Context and a
         * Card.
         */
        fun startActivity(context: Context, card: Card) {
            val intent = Intent(context, CardTransactionsActivity::class.java)
            intent.putExtra("intent_extra_card", card)
            context.startActivity(intent)
        }
    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun addTransactionsInitial(t: CombinedTransactionData) {
        // The list is shown if either set has rows. The classic path passes an empty pending set,
        // so there only posted rows count.
        if (!t.pendingTransactions.data.isNullOrEmpty() || !t.postedtransactions.data.isNullOrEmpty()) {
            layout_no_transactions.visibility = View.GONE
            recyclerview_transaction_list.visibility = View.VISIBLE
            adapter.addTransactionsInitial(t.pendingTransactions, t.postedtransactions, TransactionPresenter.TRANSACTION_MODE_DATE)
        } else {
            layout_no_transactions.visibility = View.VISIBLE
            recyclerview_transaction_list.visibility = View.GONE
            // The empty layout's image and text are set in code each time the empty case is
            // reached.
            layout_no_transactions.findViewById<ImageView>(R.id.imageview).setImageResource(R.drawable.ic_empty_transactions)
            layout_no_transactions.findViewById<TextView>(R.id.textview).text = getString(R.string.no_transactions_found)
        }
    }

    override fun addMoreTransactionsToList(transactions: Transactions) {
        adapter.addMoreTransactionsToList(transactions, TransactionPresenter.TRANSACTION_MODE_DATE)
    }

    override fun transactionRowClicked(transaction: Transaction?) {
        // A null row is ignored; otherwise the tap is logged before the details screen opens.
        if (transaction != null) {
            FirebaseEvent.logEvent("Transaction_Details", null)
            TransactionDetailsActivity.startActivity(this, transaction)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setupUI() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title puts the card's embossed number before the transactions label, so card must
        // already be set.
        supportActionBar?.title = "\u2022\u2022\u2022\u2022 ${card.embossedCardNumber} " + resources.getString(R.string.transactions)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter = TransactionActivityRVAdapter(this@CardTransactionsActivity, this)

        recyclerview_transaction_list.initRecyclerView(linearLayoutManager, adapter)
        recyclerview_transaction_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only when scrolling stops with one of the last three items in view: with 15
                // items, a last visible position of 12 or higher. The presenter ignores the call
                // when no page is left or one is already loading.
                super.onScrollStateChanged(recyclerView, newState)
                // load the next page once the list settles near its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1 - 2)
                    mPresenter.fetchMoreTransactions()
            }
        })

        // stickyHeaderDecoration recycler view
        if (recyclerview_transaction_list.itemDecorationCount == 0) {
            // The guard keeps a second sticky header decoration from being added if setupUI runs
            // again. The posted block redraws decorations and headers after the list has been laid
            // out.
            val headersDecor = StickyRecyclerHeadersDecoration(adapter)
            recyclerview_transaction_list.addItemDecoration(headersDecor)
            recyclerview_transaction_list.post {
                recyclerview_transaction_list.invalidateItemDecorations()
                headersDecor.invalidateHeaders()
            }
        }
    }

    // Errors reaching here are not shown, and the presenter has already hidden the loading view
    // before calling this.
    override fun onGeneralError(error: Throwable) {}

    // Card and driver rows come from the shared adapter's listener and need no action on this
    // screen.
    override fun cardRowClicked(card: Card?) {}

    override fun driverRowClicked(driver: Driver?) {}
}
