/*
 * Holds a section-header row and shows the option's main title as its text.
 */
package com.miretra.fleetsmarthub.ui.account.settings.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R

class SettingsRowHeaderViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    fun setupView(rowDetail: SettingsRowDetail) {
        // The view is looked up on each bind instead of cached.
        itemView.findViewById<TextView>(R.id.textview_settings_header).text = rowDetail.settingsOption.mainTitle
    }
}
