/*
 * Fills one card list row with a status-coloured round badge, the embossed number behind a bullet
 * mask, and the embossing values on one line.
 */
package com.miretra.fleetsmarthub.ui.home.cards.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.Card

class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	/**
	 * Any status other than ACTIVE or SUSPENDED gets the red badge.
	 */
	fun setupView(card: Card) {
		// Status
		itemView.findViewById<ImageView>(R.id.list_card_round_bg).setImageResource(
			when (card.status) {
				"ACTIVE" -> R.drawable.ic_card_round_green_bg
				"SUSPENDED" -> R.drawable.ic_card_round_yellow_bg
				else -> R.drawable.ic_card_round_red_bg
			}
		)

		// Masked number
		itemView.findViewById<TextView>(R.id.textview_card_list_card_number).text = "\u2022\u2022\u2022\u2022 " + card.embossedCardNumber

		// Embossing
		val embossingLine = arrayListOf<String>()
		// Null values are skipped, so no empty separators appear, and the order is 2, 3, 1: value1
		// "X", value2 null and value3 "Y" show "Y | X".
		card.embossingValue2?.let { embossingLine.add(it) }
		card.embossingValue3?.let { embossingLine.add(it) }
		card.embossingValue1?.let { embossingLine.add(it) }
		itemView.findViewById<TextView>(R.id.textview_card_list_embossing).text = embossingLine.joinToString(" | ")
	}
}
