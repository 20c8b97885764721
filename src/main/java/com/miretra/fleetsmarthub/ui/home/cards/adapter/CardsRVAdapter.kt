/*
 * Feeds a RecyclerView of cards grouped under sticky status headers. updateCardsList and
 * addCardsToList rebuild displayableItems with one CardRowDetail per card and trigger a full
 * redraw. The adapter then reads that list for row count, view type, row binding and header
 * grouping. Row taps go back through the same list to ICardListListener.
 */
package com.miretra.fleetsmarthub.ui.home.cards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.Cards

class CardsRVAdapter(private val context: Context, val listener: ICardListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	companion object {
		const val PAGE_SIZE = 100
		const val VIEW_CARD_ROW = 1
	}

	private var displayableItems: MutableList<CardRowDetail> = mutableListOf()

	/**
	 * The header id is the character code of the status's first letter, so "ACTIVE" gives 65.
	 * Neighbouring rows with equal ids share one header, and an empty status throws.
	 */
	override fun getHeaderId(position: Int): Long {
		return getItem(position).card.status.first().toLong()
	}

	override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return CardHeaderViewHolder(context, inflater.inflate(R.layout.item_card_header_row, parent, false))
	}

	override fun onBindHeaderViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
		(baseHolder as CardHeaderViewHolder).setupView(getItem(position).card.status)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val holder: RecyclerView.ViewHolder
		val inflater = LayoutInflater.from(parent.context)
		// Both branches inflate the same card row layout, so an unknown view type still gets a
		// CardViewHolder.
		when (viewType) {
			VIEW_CARD_ROW -> holder = CardViewHolder(inflater.inflate(R.layout.item_card_row, parent, false))
			else -> {
				holder = CardViewHolder(inflater.inflate(R.layout.item_card_row, parent, false))
			}
		}
		holder.itemView.setOnClickListener {
			// The position is read when the click happens, so the row's current position is used,
			// not the one at creation. It is negative while the row awaits layout after a data
			// change, and such clicks are dropped.
			if (holder.adapterPosition >= 0) handleOnItemClick(it, holder.adapterPosition, displayableItems)
		}
		return holder
	}

	override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
		val item = displayableItems[position]
		// Only VIEW_CARD_ROW rows are bound. A holder for any other view type keeps whatever it
		// last showed.
		when (getItemViewType(position)) {
			VIEW_CARD_ROW -> (baseHolder as CardViewHolder).setupView(item.card)
		}
	}

	override fun getItemCount(): Int {
		return displayableItems.size
	}

	override fun getItemViewType(position: Int): Int {
		return displayableItems[position].viewType
	}

	fun getItem(position: Int): CardRowDetail {
		return displayableItems[position]
	}

	/**
	 * Returns -1 when the list is empty and never returns null.
	 */
	fun retrieveLastCardPosition(): Int? {
		return itemCount - 1
	}

	fun updateCardsList(cards: Cards) {
		displayableItems.clear()
		cards.data.forEach {
			displayableItems.add(CardRowDetail(VIEW_CARD_ROW, it))
		}
		notifyDataSetChanged()
	}

	fun addCardsToList(cards: Cards) {
		displayableItems.clear()
		cards.data.forEach {
			displayableItems.add(CardRowDetail(VIEW_CARD_ROW, it))
		}
		notifyDataSetChanged()
	}

	/**
	 * Indexes the list it is given, which onCreateViewHolder passes as the adapter's own list, and
	 * forwards only VIEW_CARD_ROW items to the listener.
	 */
	fun handleOnItemClick(view: View, position: Int, displayableItems: List<CardRowDetail>) {
		val item = displayableItems[position]
		when (item.viewType) {
			VIEW_CARD_ROW -> listener.cardRowClicked(item)
		}
	}

	interface ICardListListener {
		fun cardRowClicked(rowDetail: CardRowDetail)
	}
}
