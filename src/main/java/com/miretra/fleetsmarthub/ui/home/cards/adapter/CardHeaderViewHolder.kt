/*
 * Shows a status label as the text of a sticky section header row.
 */
package com.miretra.fleetsmarthub.ui.home.cards.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.utils.WEXUtils

class CardHeaderViewHolder(val context: Context, view: View) : RecyclerView.ViewHolder(view) {

	fun setupView(label: String) {
		// Case is normalised first, e.g. "SUSPENDED" becomes "Suspended", and the result of
		// WEXUtils.getStatusString is shown.
		itemView.findViewById<TextView>(R.id.textview_header_label).text = WEXUtils.getStatusString(context, label.toLowerCase().capitalize())
	}
}
