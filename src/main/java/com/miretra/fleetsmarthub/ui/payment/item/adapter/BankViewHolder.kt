package com.miretra.fleetsmarthub.ui.payment.item.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.utils.WEXUtils

/**
 * One bank row. Tapping anywhere on the row reports to the adapter. The radio button never toggles
 * itself; it only shows isSelected on the next bind.
 */
class BankViewHolder(view: View, val listener: IItemEditAdapterListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    fun setupView(item: ItemEditAdapter.DisplayItem, isFinalItem: Boolean) {
        itemView.findViewById<TextView>(R.id.textview_bank)
            .text = itemView.context.getString(R.string.account_name_format, item.bankAccount.name, item.bankAccount.lastFourDigits)
        itemView.findViewById<TextView>(R.id.textview_bank_type)
            .text = itemView.context.getString(R.string.bank_account)
        itemView.findViewById<RadioButton>(R.id.radiobutton_bank_select)
            .isChecked = item.isSelected

        //The separator spans the full width on the last row, otherwise it is inset by 16dp
        val params = itemView.findViewById<View>(R.id.view_separator).layoutParams as ConstraintLayout.LayoutParams
        if (isFinalItem) params.setMarginStart(0)
        else params.setMarginStart(WEXUtils.convertDpToPixel(16F, itemView.context).toInt())
        // Assigning layoutParams back requests a new layout, so the changed margin takes effect
        // even on a recycled row.
        itemView.findViewById<View>(R.id.view_separator).layoutParams = params
    }

    override fun onClick(v: View) {
        // adapterPosition is negative while the row awaits layout after the last tap's rebind;
        // such a tap is dropped so the selection stays.
        if (adapterPosition < 0) return
        //Call the adapter to make this view the "active" view so radiobutton can be checked.
        listener.bankRowClicked(adapterPosition)
    }
}
