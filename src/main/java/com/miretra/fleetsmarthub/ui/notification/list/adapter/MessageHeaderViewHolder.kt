/*
 * Holds one sticky date header; setupView looks up the header TextView on each call and writes the
 * text into it.
 */
package com.miretra.fleetsmarthub.ui.notification.list.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R

class MessageHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setupView(text: String) {
        itemView.findViewById<TextView>(R.id.textview_header).text = text
    }
}
