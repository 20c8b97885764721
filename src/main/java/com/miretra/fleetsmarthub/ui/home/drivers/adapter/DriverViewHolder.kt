/*
 * Fills one driver list row with the driver's name and prompt ID. It also sets a status icon,
 * chosen by a case-insensitive match of the status against ACTIVE, TERMINATED or SUSPENDED.
 */
package com.miretra.fleetsmarthub.ui.home.drivers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.applyDrawable
import com.miretra.fleetsmarthub.model.Driver

class DriverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun setupView(driver: Driver) {
        itemView.findViewById<TextView>(R.id.textview_driver_name).text = driver.driverName
        itemView.findViewById<TextView>(R.id.textview_account_id).text = driver.promptId

        // For a null status or any other value, setImageDrawable is never called, so the ImageView
        // keeps whatever drawable it had from the layout or from a previous bind of this reused
        // holder.
        if (driver.status != null) {
            if (driver.status.equals("ACTIVE", true)) {
                itemView.findViewById<ImageView>(R.id.imageview_driver_icon).setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_driver_active))
            } else if (driver.status.equals("TERMINATED", true)) {
                itemView.findViewById<ImageView>(R.id.imageview_driver_icon).setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_driver_terminated))
            } else if (driver.status.equals("SUSPENDED", true)) {
                itemView.findViewById<ImageView>(R.id.imageview_driver_icon).setImageDrawable(itemView.context.applyDrawable(R.drawable.ic_driver_suspended))
            }

        }
    }
}
