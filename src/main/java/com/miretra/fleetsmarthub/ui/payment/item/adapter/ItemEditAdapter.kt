/*
 * Shows bank accounts as single-choice rows and tracks which one is selected. setBanksData builds
 * the rows from an ActiveBanks result. Each BankViewHolder reports taps back through
 * bankRowClicked, which moves the selection, tells the activity listener which account was picked
 * and redraws the rows. setBanksData only adds bank-type rows, so the empty holder is used only
 * for other view types.
 */
package com.miretra.fleetsmarthub.ui.payment.item.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.model.BankAccount
import com.miretra.fleetsmarthub.ui.payment.item.IItemEditActivityListener
import com.miretra.fleetsmarthub.utils.DefaultEmptyViewHolder

class ItemEditAdapter(val listener: IItemEditActivityListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemEditAdapterListener {

    private val items = ArrayList<DisplayItem>()

    companion object {
        const val VIEW_TYPE_BANK = 1
    }

    class DisplayItem(val viewType: Int, val bankAccount: BankAccount, var isSelected: Boolean)

    var lastSelectedBankPosition = 0
        private set

    /**
     * Replaces all rows. When currentBankId is null or matches no account, no row starts selected;
     * lastSelectedBankPosition is not touched here.
     */
    fun setBanksData(data: ActiveBanks, currentBankId: String?) {
        items.clear()
        data.data.forEach {
            items.add(DisplayItem(VIEW_TYPE_BANK, it, it.id == currentBankId))
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): DisplayItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            VIEW_TYPE_BANK ->
                    return BankViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_bank_edit, parent, false), this)
        }

        return DefaultEmptyViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.default_empty_view_holder_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        // The last row is flagged so that its separator is drawn full width.
        when (item.viewType) {
            VIEW_TYPE_BANK -> {
                (holder as BankViewHolder).setupView(item, position == itemCount - 1)
                }
        }
    }

    /**
     * Marks the tapped row selected and all others unselected, and calls bankAccountSelected once,
     * for the tapped account. Example: rows A, B, C with A selected and a tap at 2 leave only C
     * selected and set lastSelectedBankPosition to 2. A position past the end clears every row and
     * notifies nobody.
     */
    override fun bankRowClicked(position: Int) {
        items.forEachIndexed { index, item ->
            item.isSelected = (index == position)
            if (item.isSelected) listener.bankAccountSelected(item.bankAccount)
        }
        lastSelectedBankPosition = position
        notifyDataSetChanged()
    }
}
