/*
 * Fills a transaction row's name, merchant, amount and date views from a TransactionRowDetail. The
 * name line follows the display mode passed in from the adapter, while the amount follows the
 * row's own view type.
 */
package com.miretra.fleetsmarthub.ui.transaction.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.invisibleView
import com.miretra.fleetsmarthub.ui.transaction.adapter.TransactionActivityRVAdapter.Companion.VIEW_PENDING_TRANSACTION_ROW
import com.miretra.fleetsmarthub.utils.WEXUtils

class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setupView(rd: TransactionRowDetail, displayMode: Int) {

        // In pending mode the name line shows the card number; otherwise it shows the driver's
        // first and last name, leaving out a missing one.
        if (displayMode == VIEW_PENDING_TRANSACTION_ROW) {
            itemView.findViewById<TextView>(R.id.textview_transaction_name).text =
                rd.transaction?.getCardNumberString()
        } else {
            itemView.findViewById<TextView>(R.id.textview_transaction_name).text =
                rd.transaction?.getDriverFullName()
        }
        itemView.findViewById<TextView>(R.id.textview_transaction_subtitle).text =
            rd.transaction?.merchantName

        // Pending rows show authorizationAmount and posted rows show grossCost. Unlike the name
        // line, this follows the row's type, so in posted mode a pending row still shows its
        // authorized amount.
        if (rd.viewType == VIEW_PENDING_TRANSACTION_ROW) {
            itemView.findViewById<TextView>(R.id.textview_transaction_amount).text =
                WEXUtils.getCurrencyWithUnit(rd.transaction?.authorizationAmount, true)
        } else {
           itemView.findViewById<TextView>(R.id.textview_transaction_amount).text =
               WEXUtils.getCurrencyWithUnit(rd.transaction?.grossCost, true)
        }
        // The date view goes through invisibleView on every bind, whatever the row type.
        itemView.findViewById<TextView>(R.id.textview_transaction_date).invisibleView()
    }
}
