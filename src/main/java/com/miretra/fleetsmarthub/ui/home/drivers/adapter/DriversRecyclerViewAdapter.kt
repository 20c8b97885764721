/*
 * Turns a Drivers payload into a flat list of rows and shows it in a RecyclerView with sticky
 * section headers. Rows are grouped active first, then suspended, then terminated, and each group
 * is sorted with DriverLastNameComparator; drivers with a null or other status get no row.
 * addDriversToTheList rebuilds displayableItems and notifies the whole data set. Binding, view
 * type lookup, header ids, header text and clicks all index into that one list by position. Row
 * taps are passed back through IDriversListCallback.
 */
package com.miretra.fleetsmarthub.ui.home.drivers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.helpers.DriverLastNameComparator
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.utils.WEXUtils

import kotlin.math.abs

/**
 * Adapter showing drivers grouped by status under sticky headers.
 */
class DriversRecyclerViewAdapter(private val context: Context,
                                 val listener: DriversRecyclerViewAdapter.IDriversListCallback)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * This is the single row list behind every adapter method. It is private and changed only
     * inside addDriversToTheList, which ends with notifyDataSetChanged so positions seen by
     * RecyclerView match it.
     */
    private var displayableItems: MutableList<DriverRowDetail> = ArrayList()

    companion object {
        const val VIEW_DRIVER_ROW = 1
        const val PAGE_SIZE = 100
    }

    interface IDriversListCallback {
        fun driverRowClicked(driver: Driver)
    }

    // region Recycler View
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder
        // Both branches inflate the same row layout, so an unexpected view type still gets a
        // DriverViewHolder.
        when (viewType) {
            VIEW_DRIVER_ROW -> {
                val view = layoutInflater.inflate(R.layout.item_driver_row, parent, false)
                viewHolder = DriverViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_driver_row, parent, false)
                viewHolder = DriverViewHolder(view)
            }
        }

        viewHolder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured here, because this holder
            // is reused for other rows. A tap between a reload and the next layout (NO_POSITION)
            // is dropped.
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION)
                handleOnItemClick(it, viewHolder.adapterPosition, displayableItems)
        }

        return viewHolder
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val item = displayableItems[position]

        // Only VIEW_DRIVER_ROW is bound, and addDriverToDisplayableItem gives every row that type.
        when (getItemViewType(position)) {
            VIEW_DRIVER_ROW -> {
                val holder = baseHolder as DriverViewHolder
                holder.setupView(item.driver)
            }
        }
    }

    override fun getItemCount(): Int {
        return displayableItems.size
    }

    override fun getItemViewType(position: Int):Int {
        return displayableItems[position].viewType
    }
    // endregion

    fun getItem(position: Int): DriverRowDetail {
        return displayableItems[position]
    }

    /**
     * Clearing first makes each call a replacement, not an append. Example: Smith SUSPENDED, Adams
     * ACTIVE and Brown active become rows Adams and Brown, in comparator order, followed by Smith.
     */
    fun addDriversToTheList(drivers: Drivers) {
        displayableItems.clear()

        val listOfActive = getListOfDriversBaseOnStatus(drivers, "ACTIVE")
        val listOfSuspended = getListOfDriversBaseOnStatus(drivers, "SUSPENDED")
        val listOfTerminated = getListOfDriversBaseOnStatus(drivers, "TERMINATED")

        for (activeDriver in listOfActive) {
            addDriverToDisplayableItem(activeDriver)
        }

        for (suspended in listOfSuspended) {
            addDriverToDisplayableItem(suspended)
        }

        for (terminated in listOfTerminated) {
            addDriverToDisplayableItem(terminated)
        }

        notifyDataSetChanged()
    }

    /**
     * Matches status case-insensitively. A null payload or an empty data list gives an empty
     * result. Each call scans every driver, so one rebuild makes three passes.
     */
    private fun getListOfDriversBaseOnStatus(drivers: Drivers?, statusOfDriver: String): List<Driver> {
        val listOfDrivers: MutableList<Driver> = ArrayList()

        if (drivers != null && drivers.data.size > 0) {
            for (driverObj in drivers.data) {
                if (driverObj.status != null && driverObj.status.equals(statusOfDriver, true)) {
                    listOfDrivers.add(driverObj)
                }
            }
        }

        listOfDrivers.sortWith(DriverLastNameComparator)

        return listOfDrivers
    }

    private fun addDriverToDisplayableItem(driver: Driver) {
        val driverDetailObj = DriverRowDetail(
                viewType = VIEW_DRIVER_ROW,
                driver = driver)

        displayableItems.add(driverDetailObj)
    }

    /**
     * The click listener passes the adapter's own displayableItems here. position must be a valid
     * index into that list.
     */
    fun handleOnItemClick(view: View, position: Int, displayableItems: MutableList<DriverRowDetail>) {
        val detailObj = displayableItems[position]

        when (detailObj.viewType) {
            VIEW_DRIVER_ROW -> {
                listener.driverRowClicked(detailObj.driver)
            }
        }
    }

    // region HeaderList
    override fun getHeaderId(position: Int): Long {
        // Rows with the same status string get the same id, and the sticky header library uses
        // that id to put adjacent rows under one header. abs of the widened hash keeps the id
        // non-negative, and a null status gives -1.
        val rowDetail = displayableItems[position]
        if (rowDetail.driver.status != null) {
            return abs(rowDetail.driver.status.hashCode().toLong())
        }
        return -1
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_header_row, parent, false)

        // The header holder needs no fields of its own, because onBindHeaderViewHolder looks up
        // its TextView on every bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayableItems[position]

        // The label comes from statusString, while grouping and the header id use status.
        // WEXUtils.getStatusString produces the text shown.
        val statusValue = WEXUtils.getStatusString(context, item.driver.statusString)

        holder.itemView.findViewById<TextView>(R.id.textview_sticky_header_text).text = statusValue
    }
    // endregion
}
