/*
 * Binds the header row: it shows the driver's name and picks a status icon by checking active,
 * then suspended, then terminated, so the first true flag wins.
 */
package com.miretra.fleetsmarthub.ui.drivers.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.applyDrawable
import com.miretra.fleetsmarthub.model.Driver

import kotlinx.android.synthetic.main.item_driver_details_header.view.*

class DriverHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setupView(driver: Driver) {
        itemView.textview_header_driver_name.text = driver.driverName
        if (driver.isActive) {
            itemView.imageview_driver_details_icon.setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_driver_active))
        } else if (driver.isSuspended) {
            itemView.imageview_driver_details_icon.setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_driver_suspended))
        } else if (driver.isTerminated) {
            itemView.imageview_driver_details_icon.setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_driver_terminated))
        }
    }
}
