/*
 * Backs the driver details screen with a fixed five-row list built from one Driver and relays
 * between its view holders and the screen's IDriverDetailsView. Each DriverRowData carries its own
 * view type, which picks both the layout in onCreateViewHolder and the setup call in
 * onBindViewHolder. The screen drives phone editing through the notify methods, which set the
 * adapter's editMode flag and send a signal on a PublishSubject that contact holders subscribe to.
 * Holders answer through the IAdapterInterface overrides. While editMode is true, row taps are
 * ignored.
 */
package com.miretra.fleetsmarthub.ui.drivers.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.ui.drivers.IDriverDetailsView
import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusActivity
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity

import io.reactivex.subjects.PublishSubject

class DriverDetailsRVAdapter(
    private val activityListener: IDriverDetailsView,
    private val isClassicAccount: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IAdapterInterface {

    /**
     * View types and edit signals reuse the values 1 to 4 but never mix: edit signals only travel
     * on the subject and are never used as view types.
     */
    companion object {
        const val VIEW_HEADER_ROW = 1
        const val VIEW_CHANGE_STATUS_ROW = 2
        const val VIEW_CONTACT_ROW = 3
        const val VIEW_EMAIL_ROW = 4
        const val VIEW_TRANSACTIONS_ROW = 5
        const val EDIT_EXIT = 1
        const val EDIT_TRY_TO_SAVE = 2
        const val EDIT_SAVE_OK = 3
        const val EDIT_ENTER_FROM_DIALOG = 4
    }

    private var displayableItems: MutableList<DriverRowData> = mutableListOf()
    /**
     * A PublishSubject only delivers to current subscribers, so a holder created after a signal
     * was sent never sees that signal.
     */
    private var messageSubject: PublishSubject<Int> = PublishSubject.create()
    override val editSignalSubject: PublishSubject<Int>
        get() = messageSubject

    /**
     * The notify methods and contactEditIconClicked set this flag, and only rowClicked reads it.
     */
    private var editMode = false
    fun notifyEditModeExit() {
        editMode = false
        messageSubject.onNext(EDIT_EXIT)
    }

    fun notifyEditModeTryToSave() {
        editMode = false
        messageSubject.onNext(EDIT_TRY_TO_SAVE)
    }

    fun notifyEditModeSaveDone() {
        editMode = false
        messageSubject.onNext(EDIT_SAVE_OK)
    }

    fun notifyEnterEditMode() {
        editMode = true
        messageSubject.onNext(EDIT_ENTER_FROM_DIALOG)
    }

    /**
     * Both validation results go straight to the details view; editMode is not changed here,
     * because notifyEditModeTryToSave already cleared it.
     */
    override fun phoneNumValid(phoneNum: String) {
        activityListener.phoneValidInput(phoneNum)
    }

    override fun phoneNumNotValid() {
        activityListener.phoneFormatNotValid()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_HEADER_ROW -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_driver_details_header, parent, false)
                DriverHeaderViewHolder(itemView)
            }
            VIEW_CHANGE_STATUS_ROW, VIEW_EMAIL_ROW, VIEW_TRANSACTIONS_ROW -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_driver_details_row, parent, false)
                DriverRowViewHolder(itemView, this)
            }
            VIEW_CONTACT_ROW -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_driver_contact_row, parent, false)
                DriverContactViewHolder(itemView, isClassicAccount, this)
            }
            else -> {
                // Unknown view types fall back to the header layout with a DriverRowViewHolder,
                // and onBindViewHolder binds nothing for them.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_driver_details_header, parent, false)
                DriverRowViewHolder(itemView, this)
            }
        }
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val data = displayableItems[position]
        val viewType = getItemViewType(position)
        when (viewType) {
            VIEW_HEADER_ROW -> {
                (baseHolder as DriverHeaderViewHolder).setupView(data.driver)
            }
            VIEW_CHANGE_STATUS_ROW, VIEW_EMAIL_ROW, VIEW_TRANSACTIONS_ROW -> {
                (baseHolder as DriverRowViewHolder).setupView(data)
            }
            VIEW_CONTACT_ROW -> {
                (baseHolder as DriverContactViewHolder).setupView(data)
            }
        }
    }

    override fun getItemCount() = displayableItems.size

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the row data, so the order set in addInfoToDriverDetailsView
        // decides which layout each position gets.
        return displayableItems[position].viewType
    }

    override fun rowClicked(position: Int) {
        // Taps are dropped while a phone edit is in progress, so no screen opens and no callback
        // fires mid-edit.
        if (editMode) return
        val data = displayableItems[position]
        when (data.viewType) {
            VIEW_TRANSACTIONS_ROW -> {
                FirebaseEvent.logEvent("Driver_Transactions", null)
                DriverTransactionListActivity.startActivity(activityListener as Activity, data.driver)
            }
            VIEW_CHANGE_STATUS_ROW -> {
                DriverStatusActivity.startActivityForResult(
                    activityListener as Activity,
                    data.driver, 112
                )
            }
            VIEW_EMAIL_ROW -> {
                activityListener.emailRowClicked()
            }
            VIEW_CONTACT_ROW -> {
                activityListener.phoneRowClicked()
            }
        }
    }

    override fun contactEditIconClicked() {
        editMode = true
        activityListener.enterPhoneEditMode()
    }

    //  ----- helper methods ------

    fun getItem(position: Int): DriverRowData {
        return displayableItems[position]
    }

    fun addInfoToDriverDetailsView(driver: Driver) {
        // All rows are replaced by header, status, contact, email and transactions at positions 0
        // to 4, all sharing the same driver, and then the whole list is redrawn.
        displayableItems.clear()
        displayableItems.add(DriverRowData(VIEW_HEADER_ROW, driver))
        displayableItems.add(DriverRowData(VIEW_CHANGE_STATUS_ROW, driver))
        displayableItems.add(DriverRowData(VIEW_CONTACT_ROW, driver))
        displayableItems.add(DriverRowData(VIEW_EMAIL_ROW, driver))
        displayableItems.add(DriverRowData(VIEW_TRANSACTIONS_ROW, driver))
        notifyDataSetChanged()
    }
}
