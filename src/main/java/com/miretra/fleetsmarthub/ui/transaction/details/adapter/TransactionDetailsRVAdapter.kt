/*
 * Turns one Transaction into a flat list of rows for the details screen.
 * addInfoToTransactionDetailView appends a header row and then one label/value row per entry of a
 * string-array resource, and the RecyclerView callbacks read that list. Each row's viewType
 * chooses which layout and view holder onCreateViewHolder builds, and how onBindViewHolder casts
 * the holder before binding.
 */
package com.miretra.fleetsmarthub.ui.transaction.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.Transaction
import com.miretra.fleetsmarthub.utils.WEXUtils

class TransactionDetailsRVAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Stored in each row's viewType and returned by getItemViewType. Any other value falls
         * back to the plain row layout in onCreateViewHolder.
         */
        const val VIEW_HEADER_ROW = 1
        const val VIEW_ITEM_ROW = 2
    }

    /**
     * Rows are only ever appended, so each call to addInfoToTransactionDetailView adds another
     * header and another set of rows.
     */
    private var displayableItems = mutableListOf<TransactionDetailRowData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_HEADER_ROW -> {
                val view: View = inflater.inflate(R.layout.item_transaction_detail_header, parent, false)
                TransactionDetailHeaderRowViewHolder(view)
            }
            VIEW_ITEM_ROW -> {
                val view: View = inflater.inflate(R.layout.item_transaction_detail_row, parent, false)
                TransactionDetailRowViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.item_transaction_detail_row, parent, false)
                TransactionDetailRowViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
        val data = displayableItems[adapterPosition]

        // The cast depends on onCreateViewHolder having built the holder for this same view type,
        // which RecyclerView takes from getItemViewType.
        when (getItemViewType(adapterPosition)) {
            VIEW_HEADER_ROW -> {
                val currentHolder = baseHolder as TransactionDetailHeaderRowViewHolder
                currentHolder.setupView(data)
            }
            VIEW_ITEM_ROW -> {
                val currentHolder = baseHolder as TransactionDetailRowViewHolder
                currentHolder.setupView(data)
            }
        }

    }

    override fun getItemCount(): Int {
        return displayableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return displayableItems[position].viewType
    }

    fun getItem(position: Int): TransactionDetailRowData {
        return displayableItems[position]
    }

    fun addInfoToTransactionDetailView(transaction: Transaction) {
        var rd = TransactionDetailRowData(VIEW_HEADER_ROW, transaction)
        displayableItems.add(rd)

        val leftArray: Array<CharSequence>
        val rightArray: List<String?>
        // Row i pairs label i with value i, so the values below must follow the resource's order.
        // For example, the third value, the transaction ID, appears beside the third label.
        leftArray = context.resources.getTextArray(R.array.array_transaction_details)
        // Null or blank optional values are shown as empty text
        rightArray = listOf<String?>(
            transaction.getCardNumberString(),
            transaction.getTransactionDateWithTimeString(),
            transaction.transactionId?.ifBlank { "" } ?: "",
            transaction.productDescription,
            WEXUtils.getCurrencyWithUnit(transaction.grossCost, true),
            WEXUtils.getCurrencyWithUnit(transaction.netCost, true),
            transaction.getDriverFullName(),
            transaction.customVehicleId?.ifBlank { "" } ?: "",
            transaction.currentOdometer?.ifBlank { "" } ?: "",
            transaction.getCityStateString()
        )

        // On a length mismatch, the method returns with only the header row added, so no
        // misaligned pairs are shown.
        if (leftArray.size != rightArray.size) {
            return
        }

        for (i in leftArray.indices) {
            rd = TransactionDetailRowData(VIEW_ITEM_ROW, transaction)
            rd.leftText = leftArray.get(i).toString()
            rd.rightText = rightArray.get(i)!!
            displayableItems.add(rd)
        }
    }

}
