/*
 * Fills one row of the driver details list and reports taps on it. setupView chooses the title,
 * subtitle and icon by rd.viewType and reads them from the driver held in the row data. A click
 * listener set once in init hands taps to listener.rowClicked with the holder's current adapter
 * position.
 */
package com.miretra.fleetsmarthub.ui.drivers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.applyDrawable
import com.miretra.fleetsmarthub.ext.toWordsCap
import com.miretra.fleetsmarthub.ext.hideView

class DriverRowViewHolder(view: View, val listener: IAdapterInterface) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        // The listener is set once per holder, so binding the holder again with setupView adds no
        // more listeners.
        itemView.setOnClickListener(this)
    }

    fun setupView(rd: DriverRowData) {
        // Only the status, email and transactions rows are filled in; any other type leaves the
        // row's views as they were.
        when (rd.viewType) {
            // status row
            DriverDetailsRVAdapter.VIEW_CHANGE_STATUS_ROW -> {
                itemView.findViewById<TextView>(R.id.textview_title_text).text = itemView.context!!.getString(R.string.change_status)
                // A null status leaves the subtitle text null, which shows as blank.
                itemView.findViewById<TextView>(R.id.textview_subtitle_text).text = rd.driver.status?.toWordsCap()
                itemView.findViewById<ImageView>(R.id.imageview_row_icon).setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_status))
            }
            // email row
            DriverDetailsRVAdapter.VIEW_EMAIL_ROW -> {
                // The email string is a format template that takes the first name in word caps, or
                // an empty string when firstName is null.
                itemView.findViewById<TextView>(R.id.textview_title_text).text = itemView.context!!.getString(R.string.email).format(rd.driver.firstName?.toWordsCap() ?: "")
                // takeIf lets through only a non-empty address, so a null address and an empty one
                // both reach the run branch and show not_applicable.
                rd.driver.emailAddress.takeIf { !it.isNullOrEmpty() }?.let {
                    itemView.findViewById<TextView>(R.id.textview_subtitle_text).text = it
                } ?: run {
                    itemView.findViewById<TextView>(R.id.textview_subtitle_text).text = itemView.context!!.getString(R.string.not_applicable)
                }

                itemView.findViewById<ImageView>(R.id.imageview_row_icon).setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_email))
            }
            // view transactions row
            DriverDetailsRVAdapter.VIEW_TRANSACTIONS_ROW -> {
                itemView.findViewById<TextView>(R.id.textview_title_text).text = itemView.context!!.getString(R.string.view_transactions)
                // The transactions row shows only a title and an icon.
                itemView.findViewById<TextView>(R.id.textview_subtitle_text).hideView()
                itemView.findViewById<ImageView>(R.id.imageview_row_icon).setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_view_transactions))
            }
        }
    }

    override fun onClick(v: View) {
        // adapterPosition is negative (NO_POSITION) once the holder is detached or while the
        // adapter is updating, so those taps are dropped instead of passing -1 on.
        val position = adapterPosition

        if (position < 0)
            return

        listener.rowClicked(position)
    }

}
