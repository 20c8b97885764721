/*
 * Shows a fixed two-row account menu, Settings and Support, in a RecyclerView and opens the
 * matching screen when a row is tapped. Each row is an AccountRowDetail whose view type picks the
 * holder and whose AccountOption supplies the title, the icon and a layout id that is used only to
 * decide which screen to open. Holders get their click listener once, when they are created, and
 * are then bound by position. Clicks are routed back through handleOnItemClick.
 */
package com.miretra.fleetsmarthub.ui.account.account.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.model.AccountOption
import com.miretra.fleetsmarthub.ui.account.settings.SettingsActivity
import com.miretra.fleetsmarthub.ui.account.support.SupportActivity

/**
 * The context is cast to Activity when a row is clicked, so the adapter must be built with an
 * Activity and not some other Context.
 */
class AccountRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var displayableItems: List<AccountRowDetail> = listOf(
        AccountRowDetail(
            VIEW_ACCOUNT_ROW,
            AccountOption(R.string.settings, R.drawable.ic_settings_applications_black_24dp, R.layout.activity_settings)
        ),
        AccountRowDetail(
            VIEW_ACCOUNT_ROW,
            AccountOption(R.string.support, R.drawable.ic_help, R.layout.activity_support)
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            VIEW_ACCOUNT_ROW -> {
                val v: View = inflater.inflate(R.layout.item_account_row, parent, false)
                viewHolder = AccountRowViewHolder(v)
            }
            else -> {
                val v: View = inflater.inflate(R.layout.item_account_row, parent, false)
                viewHolder = AccountRowViewHolder(v)
            }
        }

        // The position is read when the click happens, not when the holder is created, so a
        // recycled holder opens the screen for the row it currently shows.
        viewHolder.itemView.setOnClickListener { view -> handleOnItemClick(view, viewHolder.adapterPosition) }

        return viewHolder
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val displayableItem = displayableItems[position]

        when (getItemViewType(position)) {
            VIEW_ACCOUNT_ROW -> {
                val holder = baseHolder as AccountRowViewHolder
                holder.setupView(displayableItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return displayableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return displayableItems[position].viewType
    }

    fun getItem(position: Int): AccountRowDetail {
        return displayableItems[position]
    }

    fun handleOnItemClick(view: View, position: Int) {

        // Rows are matched by their option's layout id rather than by position. An option with any
        // other layout id does nothing when tapped.
        when (getItem(position).accountOption.layout) {
            R.layout.activity_settings -> {
                SettingsActivity.startActivity(context as Activity)
            }
            R.layout.activity_support -> {
                FirebaseEvent.logEvent("Contact_us", null)
                SupportActivity.startActivity(context as Activity)
            }
        }
    }

    companion object {
        const val VIEW_ACCOUNT_ROW: Int = R.layout.item_account_row
    }
}
