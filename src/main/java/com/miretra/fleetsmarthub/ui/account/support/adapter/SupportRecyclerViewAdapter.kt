/*
 * Shows support options as a list of header rows and tappable rows, using each row's layout
 * resource id as its view type. The caller hands in a list of SupportRowDetail through
 * initSupportViewStack, and getItemViewType reads each item's viewType to pick the holder created
 * in onCreateViewHolder. Only tappable rows get the listener, which their holder calls on click.
 */
package com.miretra.fleetsmarthub.ui.account.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R

class SupportRecyclerViewAdapter(
    private val context: Context,
    private val listener: ISupportSelectListener
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private var displayableItems = mutableListOf<SupportRowDetail>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)
        // The view type is a layout id, so it picks both the layout to inflate and the holder
        // class.
        if (viewType == R.layout.item_support_row) {
            val view = inflater.inflate(R.layout.item_support_row, parent, false)
            viewHolder = SupportRowViewHolder(view, listener)
        } else {
            val view = inflater.inflate(R.layout.item_list_header, parent, false)
            viewHolder = SupportRowHeaderViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val rowDetail: SupportRowDetail = getItem(position)
        // The cast must match the holder onCreateViewHolder built for the same view type.
        if (rowDetail.viewType == R.layout.item_list_header) {
            val holder = baseHolder as SupportRowHeaderViewHolder
            holder.setupView(rowDetail)
        } else {
            val holder = baseHolder as SupportRowViewHolder
            holder.setupView(rowDetail)
            holder.itemView.invalidate()
        }
    }

    override fun getItemCount(): Int {
        return displayableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    fun getItem(position: Int): SupportRowDetail {
        return displayableItems[position]
    }

    fun initSupportViewStack(settingsList: MutableList<SupportRowDetail>) {
        // The old list is emptied before the reference is swapped, so a list handed in earlier is
        // cleared too. The adapter then keeps the caller's list itself and does not copy it.
        displayableItems.clear()
        displayableItems = settingsList
        notifyDataSetChanged()
    }
}
