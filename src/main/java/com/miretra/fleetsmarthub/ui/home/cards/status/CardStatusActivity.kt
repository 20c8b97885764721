/*
 * Shows a card's status as active and suspended radio options plus a terminate button, and sends
 * each choice to CardStatusPresenter, which answers through ICardStatusView. initData reads the
 * card extra and calls setupUI. setupUI hides the two options for classic or distributor accounts,
 * checks the radio that matches card.status and wires the tap targets. Taps map indexes 0, 1 and 2
 * to ACTIVE, SUSPENDED and TERMINATED, and terminating asks for confirmation first. The
 * presenter's reply updates currentStatus and the radios, and navigating up returns currentStatus
 * to the caller.
 */
package com.miretra.fleetsmarthub.ui.home.cards.status

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatButton

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

class CardStatusActivity : BaseMVPActivity<CardStatusPresenter>(), ICardStatusView {

    private lateinit var card: Card
    /**
     * True from showLoadingView until hideLoadingView, that is, while a status request is in
     * flight.
     */
    private var isAutomatedUpdate: Boolean = false
    /**
     * Starts empty, is set from card.status in setupUI and is replaced by each server reply. It is
     * the value handed back on up navigation.
     */
    private var currentStatus = ""

    override fun initViews() {
    }

    override fun showLoadingView() {
        isAutomatedUpdate = true
        showProgress()
    }

    override fun hideLoadingView() {
        isAutomatedUpdate = false
        hideProgress()
    }

    /**
     * Shows a generic alert; the throwable's details are not shown to the user.
     */
    override fun onGeneralError(error: Throwable) {
        WEXDialogManager.showAlertDialogFragment(this,
                resources.getText(R.string.general_error_title),
                resources.getText(R.string.general_error_message),
                resources.getText(R.string.dismiss) as String, null)
    }

    /**
     * The return stops setupUI from reading the lateinit card when no extra was passed.
     */
    override fun initData() {
        val cardExtra = intent.getParcelableExtra<Card>("intent_extra_card")
        if (cardExtra == null) {
            finish()
            return
        } else {
            card = cardExtra
        }

        setupUI()
    }

    companion object {
        fun startActivityForResult(context: Activity, card: Card, requestCode: Int) {
            val intent = Intent(context, CardStatusActivity::class.java)
            intent.putExtra("intent_extra_card", card)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The result always carries currentStatus, for example "SUSPENDED" after a confirmed suspend,
     * or the original status if nothing changed.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent()
        intent.putExtra("intent_extra_card_status_updated", currentStatus)
        setResult(Activity.RESULT_OK, intent)
        finish()

        return super.onSupportNavigateUp()
    }

    override fun getLayoutId(): Int = R.layout.activity_card_status

    fun setupUI() {
        supportActionBar?.title = resources.getText(R.string.change_status)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Copied up front so that leaving without a change still returns the card's original
        // status.
        currentStatus = card.status

        // Active/suspended options are hidden for Classic and Distributor accounts
        val isClassicUser = mPresenter.isClassicAccount() || mPresenter.isDistributorAccount()
        findViewById<RadioButton>(R.id.radio_button_status_suspended).visibility = if (isClassicUser) View.GONE else View.VISIBLE
        findViewById<RadioButton>(R.id.radio_button_status_active).visibility = if (isClassicUser) View.GONE else View.VISIBLE
        // Each tap target follows its radio's visibility.
        findViewById<View>(R.id.view_suspended_status_listener).visibility = findViewById<RadioButton>(R.id.radio_button_status_suspended).visibility
        findViewById<View>(R.id.view_active_status_listener).visibility = findViewById<RadioButton>(R.id.radio_button_status_active).visibility


        // Termination needs confirmation; only the positive button sends index 2.
        findViewById<AppCompatButton>(R.id.button_status_terminated).setOnClickListener {
            WEXDialogManager.showAlertDialogFragment(this,
                    getString(R.string.terminate_card_question),
                    getString(R.string.card_terminate_msg),
                    getString(R.string.terminate),
                    getString(R.string.cancel)) { _: DialogInterface?, which: Int ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    doUpdateCardStatus(2)
                }
            }
        }

        // A status other than ACTIVE or SUSPENDED, such as TERMINATED, leaves both radios
        // unchecked.
        findViewById<RadioButton>(R.id.radio_button_status_active).let {
            it.isChecked = card.status == "ACTIVE"
        }
        findViewById<RadioButton>(R.id.radio_button_status_suspended).let {
            it.isChecked = card.status == "SUSPENDED"
        }

        // These taps only send a request. The radios are re-checked from the server's reply in
        // updateRadioButtonCheckedStatus, not here.
        findViewById<View>(R.id.view_active_status_listener).setOnClickListener { doUpdateCardStatus(0) }
        findViewById<View>(R.id.view_suspended_status_listener).setOnClickListener { doUpdateCardStatus(1) }
    }

    /**
     * Any index other than 0 or 1 becomes TERMINATED, so 2 and any unexpected value both
     * terminate.
     */
    private fun doUpdateCardStatus(index: Int) {
        val newStatus = when (index) {
            0 -> "ACTIVE"
            1 -> "SUSPENDED"
            else -> "TERMINATED"
        }
        mPresenter.updateCardStatus(card, newStatus)
    }

    /**
     * Both radios are set from the reply, so a TERMINATED reply unchecks both.
     */
    override fun updateRadioButtonCheckedStatus(status: String) {
        currentStatus = status
        findViewById<RadioButton>(R.id.radio_button_status_active).isChecked = status == "ACTIVE"
        findViewById<RadioButton>(R.id.radio_button_status_suspended).isChecked = status == "SUSPENDED"
    }
}
