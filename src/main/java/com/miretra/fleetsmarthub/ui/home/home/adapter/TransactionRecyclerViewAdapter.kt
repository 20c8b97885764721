/*
 * Builds the home screen's recent-transactions list. addInfoToHomeView flattens HomeData into
 * TransactionRowDetail entries, and each entry's viewType decides which holder onCreateViewHolder
 * inflates and whether onBindViewHolder fills it. Only transaction rows are bound with data;
 * header, footer and empty-state rows are static layouts, and the header and footer get their
 * view-all text tinted with brandColor when created. Every holder gets a click listener that looks
 * its row up by adapter position and reports to the ITransactionListListener. displayableItems
 * starts empty, so the list shows nothing until addInfoToHomeView runs.
 */
package com.miretra.fleetsmarthub.ui.home.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.HomeData
import com.miretra.fleetsmarthub.model.Transaction

class TransactionRecyclerViewAdapter(private val context: Context, val listener: ITransactionListListener, val brandColor: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat row model behind every position; addInfoToHomeView clears and rebuilds it as a whole.
     */
    private val displayableItems = mutableListOf<TransactionRowDetail>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val returnVal: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TRANSACTION_HEADER -> {
                val view = inflater.inflate(R.layout.item_transaction_header_row, parent, false)
                // Tinting happens once at creation, because onBindViewHolder never touches header
                // or footer rows.
                view.findViewById<TextView>(R.id.textview_view_all).setTextColor(brandColor)
                TransactionHeaderViewHolder(view)
            }

            VIEW_TRANSACTION_FOOTER -> {
                val view = inflater.inflate(R.layout.item_transaction_footer_row, parent, false)
                view.findViewById<TextView>(R.id.textview_view_all).setTextColor(brandColor)
                TransactionFooterViewHolder(view)
            }

            VIEW_NO_TRANSACTION_ROW -> {
                val view = inflater.inflate(R.layout.item_no_transaction_view, parent, false)
                NoTransactionViewHolder(view)
            }

            else -> {
                // Any type not matched above, in practice VIEW_TRANSACTION_ROW, gets a transaction
                // row holder.
                val view = inflater.inflate(R.layout.item_transaction_row, parent, false)
                TransactionRowViewHolder(view)
            }
        }
        // The position is read when the tap happens rather than now, because a recycled holder
        // shows different rows over time.
        returnVal.itemView.setOnClickListener { view -> handleOnItemClick(view, returnVal.adapterPosition) }
        return returnVal
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val rd = displayableItems[position]
        // This check matches the else branch of onCreateViewHolder, which is where this type gets
        // a TransactionRowViewHolder.
        if ( getItemViewType(position) == VIEW_TRANSACTION_ROW) {
            val holder = baseHolder as TransactionRowViewHolder
            holder.setupView(rd)
        }
    }

    override fun getItemCount(): Int {
        return displayableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row model supplies the type, so the companion constants drive both holder creation
        // and binding.
        return displayableItems[position].viewType
    }

    fun getItem(position: Int): TransactionRowDetail {
        return displayableItems[position]
    }

    companion object {
        const val VIEW_TRANSACTION_ROW = 1
        const val VIEW_TRANSACTION_HEADER = 2
        const val VIEW_TRANSACTION_FOOTER = 3
        const val VIEW_NO_TRANSACTION_ROW = 4
    }

    /**
     * The order is the header, then every pending row, then every posted row, then the footer. For
     * example, 2 pending and 3 posted give 7 items, with the pending rows at positions 1 and 2. If
     * both lists are null or empty, the result is one empty-state row.
     */
    fun addInfoToHomeView(homeData: HomeData) {
        displayableItems.clear()
        homeData.recentTransactions?.let { transactions ->
            if (!transactions.postedTransactions.isNullOrEmpty() || !transactions.pendingTransactions.isNullOrEmpty()) {
                val headerDetail = TransactionRowDetail(VIEW_TRANSACTION_HEADER)
                displayableItems.add(headerDetail)
                transactions.pendingTransactions?.forEach { transaction ->
                    val detail =
                        TransactionRowDetail(VIEW_TRANSACTION_ROW)
                    // The pending flag makes the holder show the authorized amount and the pending
                    // label, and it keeps taps from reaching the listener.
                    detail.isTransactionPending = true
                    detail.transaction = transaction
                    displayableItems.add(detail)
                }
                transactions.postedTransactions?.forEach { transaction ->
                    val detail =
                        TransactionRowDetail(VIEW_TRANSACTION_ROW)
                    detail.transaction = transaction
                    displayableItems.add(detail)
                }
                val footerDetail = TransactionRowDetail(VIEW_TRANSACTION_FOOTER)
                displayableItems.add(footerDetail)
                // The whole list was replaced, so every row is redrawn rather than individual
                // changes being signalled.
                notifyDataSetChanged()
            } else {
                val errorRow = TransactionRowDetail(VIEW_NO_TRANSACTION_ROW)
                displayableItems.add(errorRow)
                notifyDataSetChanged()
            }
        } ?: run {
            // A null recentTransactions gives the same single empty-state row as two empty lists.
            val errorRow = TransactionRowDetail(VIEW_NO_TRANSACTION_ROW)
            displayableItems.add(errorRow)
            notifyDataSetChanged()
        }
    }

    fun handleOnItemClick(view: View, position: Int) {
        // The position is negative while the row awaits layout after a refresh; such a tap is
        // dropped.
        if (position < 0) return
        val rowDetail = getItem(position)

        when (rowDetail.viewType) {
            VIEW_TRANSACTION_ROW -> {
                // Taps on pending rows do nothing; posted rows pass their transaction, which may
                // be null.
                if (!rowDetail.isTransactionPending) {
                    listener.transactionRowClicked(rowDetail.transaction)
                }
            }
            // The header, the footer and the empty-state row all lead to the full transaction
            // list.
            VIEW_TRANSACTION_HEADER, VIEW_TRANSACTION_FOOTER, VIEW_NO_TRANSACTION_ROW -> listener.viewAllClicked()
        }
    }

    /**
     * The fragment receives row taps through this listener, which the adapter calls from
     * handleOnItemClick.
     */
    interface ITransactionListListener {
        fun transactionRowClicked(transaction: Transaction?)
        fun viewAllClicked()
    }
}
