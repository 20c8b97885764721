/*
 * Shows one transaction's details in a list. startActivity packs the Transaction into an Intent
 * extra. When the views are set up, the activity reads that extra back and hands it to
 * TransactionDetailsRVAdapter, which turns it into a header row and label/value rows in a vertical
 * list. Loading callbacks go to the base activity's progress display, and the action bar's up
 * button closes the screen.
 */
package com.miretra.fleetsmarthub.ui.transaction.details

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.Transaction
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.transaction.details.adapter.TransactionDetailsRVAdapter

class TransactionDetailsActivity : BaseMVPActivity<TransactionDetailsPresenter>(), ITransactionDetailsView {

    override fun getLayoutId(): Int {
        return R.layout.activity_transaction_details
    }

    override fun initViews() {
        setupUI()
    }

    override fun initData() {

    }

    private lateinit var adapter: TransactionDetailsRVAdapter

    companion object {
        /**
         * The extra key must match the one read in setupUI, and Transaction must be Parcelable for
         * putExtra and getParcelableExtra to accept it.
         */
        fun startActivity(activity: Activity, transaction: Transaction) {
            val intent = Intent(activity, TransactionDetailsActivity::class.java)
            intent.putExtra("intent_extra_transaction", transaction)
            activity.startActivity(intent)
        }
    }

    private fun setupUI() {
        supportActionBar?.setTitle(R.string.details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // The adapter is created and attached before any data is added, so the list is bound to
        // the same instance that receives the rows below.
        adapter = TransactionDetailsRVAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_transaction_details)

        recyclerView.initRecyclerView(layoutManager, adapter)

        // If the extra is missing, the method returns here and the list stays empty.
        val transactionFromIntent = intent.getParcelableExtra<Transaction>("intent_extra_transaction") ?: return

        adapter.addInfoToTransactionDetailView(transactionFromIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        // True is returned for every item, so no menu selection reaches the superclass handling.
        return true
    }

    override fun onGeneralError(error: Throwable) {

    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }
}
