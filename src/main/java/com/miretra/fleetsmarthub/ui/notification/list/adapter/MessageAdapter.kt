/*
 * Holds the inbox items for a RecyclerView and supplies both the message rows and the sticky date
 * headers from that one list. setData replaces the list and redraws everything. Each row gets this
 * adapter as its IGetMessageListener, so a click looks up the item by its current position here.
 * Header ids come from each item's dateInLong, and header text comes from its date.
 */
package com.miretra.fleetsmarthub.ui.notification.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.InboxItem
import java.util.ArrayList

class MessageAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IGetMessageListener {

    /**
     * Filled by copying entries in setData, so later replacing elements of the caller's array does
     * not change this list.
     */
    private val items: ArrayList<InboxItem> = ArrayList()

    fun getItem(position: Int): InboxItem {
        return items[position]
    }

    override fun getInboxItem(position: Int): InboxItem {
        return getItem(position)
    }

    fun setData(messages: Array<InboxItem>) {
        items.clear()
        messages.forEach {
            items.add(it)
        }
        // Redraws every row and header; no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun getActivity(): Activity {
        return activity
    }

    /**
     * Return value based on the item's hash code
     */
    override fun getItemId(position: Int): Long {
        // Two items with the same hashCode get the same id.
        return getItem(position).hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_row, parent, false)
        return MessageRowViewHolder(view, listener = this@MessageAdapter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only MessageRowViewHolder, whatever the
        // view type.
        with(holder as MessageRowViewHolder) {
            setupView(getItem(position))
        }
    }

    /**
     * Rows sharing a dateInLong value share one sticky header; the decoration starts a new
     * header where the id changes, so same-date items must be adjacent.
     */
    override fun getHeaderId(position: Int): Long {
        // Example: items with dateInLong 5, 5, 7 in that order show two headers, one above the
        // first two rows and one above the third.
        return items[position].dateInLong
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_header_row, parent, false)
        return MessageHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as MessageHeaderViewHolder){
            // Text comes from whichever item position is passed, so items sharing a dateInLong
            // should also carry the same date string.
            setupView(items[position].date)
        }
    }
}
