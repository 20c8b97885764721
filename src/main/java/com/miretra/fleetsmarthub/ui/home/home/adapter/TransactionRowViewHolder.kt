/*
 * Fills one transaction row from a TransactionRowDetail. Name and merchant come straight from the
 * transaction. The pending flag picks both the amount source and the date text.
 */
package com.miretra.fleetsmarthub.ui.home.home.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.utils.WEXUtils

class TransactionRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setupView(rd: TransactionRowDetail) {
        val title = itemView.findViewById<TextView>(R.id.textview_transaction_name)
        // A missing name is left out, and a null transaction gives an empty title.
        title.text =  rd.transaction?.getDriverFullName()

        val textSubtitle = itemView.findViewById<TextView>(R.id.textview_transaction_subtitle)
        // A null transaction or merchant leaves the subtitle empty.
        textSubtitle.text = rd.transaction?.merchantName

        // Pending rows show authorizationAmount and the fixed pending label in the date slot.
        // Posted rows show grossCost and their formatted transaction date.
        if (rd.isTransactionPending) {
            itemView.findViewById<TextView>(
                R.id.textview_transaction_amount
            ).text =  WEXUtils.getCurrencyWithUnit(rd.transaction?.authorizationAmount, true)

            itemView.findViewById<TextView>(
                R.id.textview_transaction_date
            ).text = itemView.context.getString(R.string.pending)
        } else {
            itemView.findViewById<TextView>(
                R.id.textview_transaction_amount
            ).text = WEXUtils.getCurrencyWithUnit(rd.transaction?.grossCost, true)

            // A null transaction leaves the date empty.
            itemView.findViewById<TextView>(
                R.id.textview_transaction_date
            ).text = rd.transaction?.getTransactionDateStringWithYearForPreviousYear()
        }
    }
}
