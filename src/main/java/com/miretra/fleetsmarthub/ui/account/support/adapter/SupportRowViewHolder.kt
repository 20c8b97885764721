/*
 * Holds a tappable support row: it shows the option's title and reports clicks to the listener.
 */
package com.miretra.fleetsmarthub.ui.account.support.adapter

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R

class SupportRowViewHolder(view: View, val listener: ISupportSelectListener) : RecyclerView.ViewHolder(view), View.OnClickListener {


    /**
     * One click listener is attached per holder, and recycled holders keep it.
     */
    init {
        itemView.setOnClickListener(this);
    }

    override fun onClick(supportView: View) {
        // This passes the holder's current adapter position, which is RecyclerView.NO_POSITION
        // (-1) if the row has been removed.
        listener.getActivityForNavigation(adapterPosition);
        Log.d("TODO"," implement next activity $Unit")
    }

    fun setupView(rowDetail: SupportRowDetail) {
        (itemView.findViewById(R.id.support_item_text) as TextView).text = rowDetail.supportOption.title
    }


}
