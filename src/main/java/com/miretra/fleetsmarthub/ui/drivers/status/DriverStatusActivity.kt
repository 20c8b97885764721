/*
 * Switches a driver between active and terminated. The driver arrives as a Parcelable extra, and
 * the radio button for its status is checked. Tapping the other row checks that button at once and
 * asks the presenter to send the change. The presenter answers with updateView, which stores the
 * returned driver, or onGeneralError, which sets the buttons back from the stored driver. Leaving
 * by back or the up arrow returns the stored driver with RESULT_OK.
 */
package com.miretra.fleetsmarthub.ui.drivers.status

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

class DriverStatusActivity : BaseMVPActivity<DriverStatusPresenter>(), IDriverStatusView{
    override fun getLayoutId() = R.layout.activity_driver_status
    private lateinit var driver : Driver
    companion object {
        /**
         * "intent_extra_driver" must match the key that initViews reads and handleBack writes.
         */
        fun startActivityForResult(activity: Activity, driver: Driver,requestCode: Int) {
            val intent = Intent(activity, DriverStatusActivity::class.java)
            intent.putExtra("intent_extra_driver", driver)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initViews() {
        // Without the extra the screen finishes at once, and no UI or listeners are set up.
        intent.getParcelableExtra<Driver>("intent_extra_driver")?.let {
            driver = it
            setupUI()
        } ?: finish()

    }
    override fun initData() {

    }
    private fun setupUI(){
        supportActionBar?.setTitle(R.string.change_status)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The active row keeps its layout's icon; only the terminated row's icon is replaced.
        findViewById<View>(R.id.include_active).findViewById<TextView>(R.id.textview_status).text = getString(R.string.status_active)
        findViewById<View>(R.id.include_active).setOnClickListener { rowClicked(true) }
        findViewById<View>(R.id.include_terminated).findViewById<ImageView>(R.id.imageview_icon).setImageResource(R.drawable.ic_driver_terminated)
        findViewById<View>(R.id.include_terminated).findViewById<TextView>(R.id.textview_status).text = getString(R.string.status_terminated)
        findViewById<View>(R.id.include_terminated).setOnClickListener { rowClicked(false) }
        updateRadioBtn(driver.isActive)
    }
    private fun rowClicked(isActive : Boolean){
        val activeChecked = findViewById<View>(R.id.include_active).findViewById<RadioButton>(R.id.radiobutton_select).isChecked
        // This is true only when the tapped row is not the checked one. For example, with active
        // checked, a tap on terminated gives !((true&&false)||(false&&true)) = true and sends a
        // request. Tapping the checked row does nothing.
        if(!((activeChecked && isActive) || (!activeChecked && !isActive))) {
            // The buttons change before the reply arrives; onGeneralError sets them back if the
            // request fails.
            updateRadioBtn(isActive)
            mPresenter.updateDriverStatus(driver,isActive)
        }
    }
    /**
     * The two buttons sit in separate included layouts, so each one is set explicitly to keep
     * exactly one checked.
     */
    private fun updateRadioBtn(isActive: Boolean){
        if(isActive){
            findViewById<View>(R.id.include_active).findViewById<RadioButton>(R.id.radiobutton_select).isChecked = true
            findViewById<View>(R.id.include_terminated).findViewById<RadioButton>(R.id.radiobutton_select).isChecked = false
        }else{
            findViewById<View>(R.id.include_active).findViewById<RadioButton>(R.id.radiobutton_select).isChecked = false
            findViewById<View>(R.id.include_terminated).findViewById<RadioButton>(R.id.radiobutton_select).isChecked = true
        }
    }
    override fun updateView(driver: Driver) {
        // The server's copy replaces the local driver, and handleBack returns that copy.
        this.driver = driver
        updateRadioBtn(driver.isActive)
        SmartSnackBar.showSnackBar(findViewById<ConstraintLayout>(R.id.driver_status_root),getString(R.string.driver_details_updated),R.drawable.ic_driver)
        // The analytics event follows the status in the response, not the status that was
        // requested.
        if(this.driver.isActive)
            FirebaseEvent.logEvent("Activate_Driver", null)
        else
            FirebaseEvent.logEvent("Terminate_Driver", null)
    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun onGeneralError(error: Throwable) {
        // Puts the buttons back to the last confirmed status.
        updateRadioBtn(driver.isActive)
        WEXDialogManager.showAlertDialogFragment(
            this,
            getString(R.string.general_error_title),
            getString(R.string.general_error_message),
            getString(R.string.dismiss), null
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home)
            handleBack()

        // Every menu item is reported as handled, not only home.
        return true
    }

    override fun onBackPressed() {
        handleBack()
    }
    private fun handleBack(){
        val i = Intent()
        i.putExtra("intent_extra_driver",driver)
        // The result is RESULT_OK even when nothing changed or the update failed.
        setResult(Activity.RESULT_OK,i)
        finish()
    }


}
