/*
 * Holds a toggle row. Binding writes the option's titles and checked state into the views. A tap
 * anywhere on the row flips the switch and reports the new state with the holder's adapter
 * position.
 */
package com.miretra.fleetsmarthub.ui.account.settings.adapter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R

class SettingsRowViewHolder(
        view: View,
        private val listener: ISettingsToggleListener
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    // A click anywhere on the row flips the (non-clickable) switch and reports the new state.
    override fun onClick(clickedView: View?) {
        itemView.findViewById<Switch>(R.id.switch_settings_select).isChecked = !itemView.findViewById<Switch>(R.id.switch_settings_select).isChecked
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is not bound to a current
        // position.
        listener.toggleSetting(adapterPosition, itemView.findViewById<Switch>(R.id.switch_settings_select).isChecked)
    }

    fun setupView(rowDetail: SettingsRowDetail) {
        itemView.findViewById<TextView>(R.id.textview_settings_main_text).text = rowDetail.settingsOption.mainTitle
        itemView.findViewById<TextView>(R.id.textview_settings_subtext).text = rowDetail.settingsOption.subtitle
        // The switch state comes back from the option on each rebind, so a flip survives recycling
        // only if the option's isChecked is updated.
        itemView.findViewById<Switch>(R.id.switch_settings_select).isChecked = rowDetail.settingsOption.isChecked
        // Set on every bind so touches reach the row's click handler and each tap toggles once.
        itemView.findViewById<Switch>(R.id.switch_settings_select).isClickable = false
    }
}
