/*
 * Binds the header row of the details list: the transaction's net cost passed through
 * WEXUtils.getCurrencyWithUnit, its merchant name, and its header-style date string. It reads only
 * rd.transaction and ignores leftText and rightText.
 */
package com.miretra.fleetsmarthub.ui.transaction.details.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.utils.WEXUtils

class TransactionDetailHeaderRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setupView(rd: TransactionDetailRowData) {

        itemView.findViewById<TextView>(R.id.textview_transaction_detail_amount).text =
            WEXUtils.getCurrencyWithUnit(rd.transaction.netCost, true)

        itemView.findViewById<TextView>(R.id.textview_transaction_detail_merchant_name).text =
            rd.transaction.merchantName

        itemView.findViewById<TextView>(R.id.textview_transaction_detail_date).text =
            rd.transaction.getPostTransactionDetailDateHeaderString()
    }


}
