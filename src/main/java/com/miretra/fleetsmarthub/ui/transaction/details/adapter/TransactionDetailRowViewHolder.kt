/*
 * Binds a label/value row by copying the row data's leftText and rightText into two text views.
 * The transaction itself is not read here.
 */
package com.miretra.fleetsmarthub.ui.transaction.details.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R

class TransactionDetailRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setupView(rd: TransactionDetailRowData) {

        itemView.findViewById<TextView>(R.id.textview_transaction_detail_left_text).text =
            rd.leftText

        itemView.findViewById<TextView>(R.id.textview_transaction_detail_right_text).text =
            rd.rightText
    }


}
