/*
 * Feeds a RecyclerView with settings rows from a list that initSettingsViewStack installs. Each
 * row's viewType is a layout resource id. The checkbox-row layout gets a toggle holder wired to
 * the listener, and any other value gets a header holder. Binding picks the holder by the option's
 * type instead, so each HEADER row must carry a non-checkbox viewType and every other row the
 * checkbox layout, or the casts fail.
 */
package com.miretra.fleetsmarthub.ui.account.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.SettingsOption

class SettingsRecyclerViewAdapter(
        private val context: Context,
        private val listener: ISettingsToggleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until initSettingsViewStack runs, so the list shows no rows before then.
     */
    private var displayableItems: MutableList<SettingsRowDetail> = ArrayList()

    override fun getItemCount(): Int {
        return displayableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout id reaches onCreateViewHolder as viewType.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_SETTINGS_ROW_CHECKBOX -> {
                val view = inflater.inflate(VIEW_SETTINGS_ROW_CHECKBOX, parent, false)
                viewHolder = SettingsRowViewHolder(view, listener)
            }
            else -> {
                // Any unknown viewType, including the default 0, falls to the header layout.
                val view = inflater.inflate(R.layout.item_list_header, parent, false)
                viewHolder = SettingsRowHeaderViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val row: SettingsRowDetail = getItem(position)
        when (row.settingsOption.type) {
            SettingsOption.SettingTypes.HEADER -> {
                val holder: SettingsRowHeaderViewHolder = baseHolder as SettingsRowHeaderViewHolder
                holder.setupView(row)
            }
            else -> {
                val holder: SettingsRowViewHolder = baseHolder as SettingsRowViewHolder
                holder.setupView(row)
                baseHolder.itemView.invalidate()
            }
        }
    }

    fun getItem(position: Int): SettingsRowDetail {
        return displayableItems[position]
    }

    fun initSettingsViewStack(settingsList: MutableList<SettingsRowDetail>) {
        // Stores the caller's list object itself, so later edits to it show only after another
        // notify.
        this.displayableItems = settingsList
        notifyDataSetChanged()
    }

    companion object {
        /**
         * A layout id doubles as the view type, so onCreateViewHolder can inflate the viewType
         * directly.
         */
        const val VIEW_SETTINGS_ROW_CHECKBOX: Int = R.layout.item_selection_row
    }
}
