/*
 * Holds a section-header row and shows the option's title as its text.
 */
package com.miretra.fleetsmarthub.ui.account.support.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R

class SupportRowHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looks up the TextView on each bind and sets the option's title.
     */
    fun setupView(rowDetail: SupportRowDetail) {
        (itemView.findViewById(R.id.textview_settings_header) as TextView).text = rowDetail.supportOption.title
    }
}
