/*
 * Shows one driver's details in a list and lets the user call, text or email the driver, or edit
 * the phone number. The driver comes in through the intent extra and is kept in a field, and the
 * list adapter gets the same driver. Edit mode is tracked in editMode. Entering it swaps the left
 * header icon to a close icon and shows the right save icon; leaving it swaps them back. A save
 * goes through the adapter, then phoneValidInput hands the number to the presenter, whose success
 * callback updates the field and leaves edit mode.
 */
package com.miretra.fleetsmarthub.ui.drivers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.drivers.adapter.DriverDetailsRVAdapter
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.CommunicationUtils
import com.miretra.fleetsmarthub.utils.WEXUtils

class DriverDetailsActivity : BaseMVPActivity<DriverDetailsPresenter>(), IDriverDetailsView {

    /**
     * Replaced by the driver returned in onActivityResult, and its cellPhoneNumber is overwritten
     * after a successful phone update.
     */
    private lateinit var driver: Driver
    private lateinit var adapter: DriverDetailsRVAdapter
    /**
     * True only between enterPhoneEditMode and actionBarExitEditMode, and decides whether back
     * cancels the edit or closes the screen.
     */
    private var editMode: Boolean = false

    override fun getLayoutId() = R.layout.activity_driver_details


    override fun initData() {}
    override fun initViews() {
        // Throws if the extra is missing, so start this screen through startActivity in the
        // companion, which puts the driver under this same key.
        driver = intent.getParcelableExtra("intent_extra_driver")!!
        setupUI()
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL;
        // The adapter is told whether the account is classic, the same check phoneRowClicked uses
        // to decide whether to offer an Edit button.
        adapter = DriverDetailsRVAdapter(this, mPresenter.isClassicAccount())
        findViewById<RecyclerView>(R.id.recyclerview_driver_details)
            .initRecyclerView(layoutManager, adapter)
        adapter.addInfoToDriverDetailsView(driver)
        findViewById<ImageButton>(R.id.imagebutton_header_left_icon).setOnClickListener { leftBarIconClicked() }
        // Saving is delegated to the adapter; this icon is shown only by enterPhoneEditMode and
        // hidden again by actionBarExitEditMode.
        findViewById<ImageButton>(R.id.imagebutton_header_right_icon).setOnClickListener {
            adapter.notifyEditModeTryToSave()
        }
    }

    private fun leftBarIconClicked() {
        handleBack()
    }

    /**
     * Undoes enterPhoneEditMode: clears the flag, restores the back icon and hides the save icon.
     */
    private fun actionBarExitEditMode() {
        editMode = false
        findViewById<ImageButton>(R.id.imagebutton_header_left_icon)
            .setImageResource(R.drawable.ic_back)
        findViewById<ImageButton>(R.id.imagebutton_header_right_icon)
            .visibility = View.GONE

    }

    /* IDriverDetailsView callbacks */

    override fun phoneValidInput(phoneNum: String) {
        // The presenter gets the number as converted by WEXUtils.getE164StringWithoutCountryCode,
        // not the raw input.
        mPresenter.updatePhone(driver, WEXUtils.getE164StringWithoutCountryCode(phoneNum))
    }

    override fun phoneFormatNotValid() {
        WEXDialogManager.showAlertDialogFragment(
            this,
            null,
            getString(R.string.bad_phone_number),
            getString(R.string.ok),
            null
        )
    }

    /**
     * phoneNum is the number in the driver the server returned, and it may be null. Edit mode is
     * left first, then the field is updated, and only then is the adapter told the save is done.
     */
    override fun phoneUpdateSucceeded(phoneNum: String?) {
        actionBarExitEditMode()
        driver.cellPhoneNumber = phoneNum
        adapter.notifyEditModeSaveDone()
        SmartSnackBar.showSnackBar(
            findViewById(R.id.toolbar_driver),
            getString(R.string.driver_details_updated),
            R.drawable.ic_driver
        )
    }

    /* End IDriverDetailsView callbacks */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 112 and RESULT_OK are handled; a missing or null driver
        // in the data changes nothing.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            val driver: Driver? = data?.getParcelableExtra(
                "intent_extra_driver"
            )

            driver?.let {
                // The returned driver replaces the field too, so calls, messages, emails and phone
                // updates use the same details as the rows.
                this.driver = it
                adapter.addInfoToDriverDetailsView(it)
            }
        }
    }

    override fun enterPhoneEditMode() {
        editMode = true
        findViewById<ImageButton>(R.id.imagebutton_header_left_icon)
            .setImageResource(R.drawable.ic_close_black_24dp)

        findViewById<ImageButton>(R.id.imagebutton_header_right_icon)
            .visibility = View.VISIBLE

    }

    override fun phoneRowClicked() {
        // A null or blank number opens a dialog instead of the contact sheet. Classic accounts get
        // only Dismiss; other accounts also get Edit.
        if (driver.cellPhoneNumber.isNullOrBlank()) {
            if (mPresenter.isClassicAccount()) {
                WEXDialogManager.showAlertDialogFragment(
                    this,
                    getString(R.string.no_phone_added),
                    getString(R.string.no_phone_added_msg),
                    getString(R.string.dismiss),
                    null
                )
            } else {
                WEXDialogManager.showAlertDialogFragment(
                    this,
                    getString(R.string.no_phone_added),
                    getString(R.string.no_phone_added_msg),
                    getString(R.string.dismiss),
                    getString(R.string.edit)
                ) { _, which ->
                    if (DialogInterface.BUTTON_NEGATIVE == which) {
                        adapter.notifyEnterEditMode()
                    }
                }
            }
        } else {
            // Both actions read driver.cellPhoneNumber again when tapped, so they use the current
            // field, and the sheet closes whether or not a number is there.
            val dialog = BottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.fragment_driver_bottom_sheet, null)
            val textViewTitle = view.findViewById<TextView>(R.id.textview_title)
            textViewTitle.text = getString(R.string.contact_people, driver.driverName)
            view.findViewById<LinearLayout>(R.id.layout_call).setOnClickListener {
                driver.cellPhoneNumber?.let {
                    CommunicationUtils.callPhoneNumber(this, it)
                }
                dialog.dismiss()
            }
            view.findViewById<LinearLayout>(R.id.layout_message).setOnClickListener {
                driver.cellPhoneNumber?.let {
                    CommunicationUtils.startSMSApp(this, it)
                }
                dialog.dismiss()
            }
            // This must come before the next line: the view was inflated with no parent, so
            // view.parent is null until the dialog holds it, and the cast would throw.
            dialog.setContentView(view)
            (view.parent as View).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            dialog.show()

        }
    }


    override fun emailRowClicked() {
        // A null or blank address shows an alert; otherwise the email app is opened with the
        // address.
        if (driver.emailAddress.isNullOrBlank()) {
            WEXDialogManager.showAlertDialogFragment(
                this,
                getString(R.string.no_email_added),
                getString(R.string.no_email_added_msg),
                getString(R.string.dismiss),
                null
            )
        } else {
            driver.emailAddress?.let {
                CommunicationUtils.startEmailApp(
                    this,
                    it
                )
            }
        }

    }


    override fun onBackPressed() {
        handleBack()
    }

    /**
     * The system back button and the left header icon both end here. In edit mode, back cancels
     * the edit and tells the adapter; otherwise it closes the screen.
     */
    private fun handleBack() {
        if (editMode) {
            actionBarExitEditMode()
            adapter.notifyEditModeExit()
        } else
            finish()
    }


    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    /**
     * The Throwable is not shown; every failure gets the same update-failed message.
     */
    override fun onGeneralError(error: Throwable) {
        SmartSnackBar.showSnackBar(
            findViewById(R.id.toolbar_driver),
            getString(R.string.driver_details_update_failed)
        )
    }

    companion object {

        fun startActivity(activity: Activity, driver: Driver) {
            val intent = Intent(activity, DriverDetailsActivity::class.java)
            intent.apply {
                // The key must match the one read in initViews.
                putExtra("intent_extra_driver", driver)
            }
            activity.startActivity(intent)
        }
    }
}
