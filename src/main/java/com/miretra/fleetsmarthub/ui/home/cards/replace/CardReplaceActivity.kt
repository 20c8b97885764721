/*
 * Lets the user order a replacement for the card passed in the launching intent, choosing one of
 * the account's shipping methods from buttons built at runtime. initData reads the card and
 * request code, closes the screen if there is no card, and otherwise calls setupUI. setupUI gets
 * the shipping options and default address from the presenter, fills the address views, and
 * inflates one button per option, preselecting the first. Tapping a button restyles every button
 * through resetButtonState and records the chosen method. submitOrder turns the request code into
 * a reissue reason and sends the request through the presenter, which calls cardReissued on
 * success.
 */
package com.miretra.fleetsmarthub.ui.home.cards.replace

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.Account
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.CardUpdateType
import com.miretra.fleetsmarthub.network.requests.ReissueRequest
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

class CardReplaceActivity: BaseMVPActivity<CardReplacePresenter>(), ICardReplaceView {
    /**
     * Set only in initData when the intent carries a card; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var card: Card
    /**
     * Stays uninitialized when the account offers no shipping options, which is why submitOrder
     * checks isInitialized.
     */
    private lateinit var selectedShippingMethod: Account.ShippingMethod
    /**
     * Holds the launcher's request code; it picks the reissue reason in submitOrder and is also
     * returned as the result code in cardReissued.
     */
    private var selectedReplacementReason: Int = 108
    private var currentStatus: String = ""

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    /**
     * Called when any general error occur
     */
    override fun onGeneralError(error: Throwable) {
        WEXDialogManager.showAlertDialogFragment(this, resources.getText(R.string.general_error_title),
            resources.getText(R.string.general_error_message), resources.getText(R.string.dismiss) as String, null)
    }

    /**
     * This function initializes all data variables
     */
    override fun initData() {
        val cardExtra = intent.getParcelableExtra<Card>("intent_extra_card")
        // The request code is read before the null check, so it is stored even when the screen is
        // about to close.
        selectedReplacementReason = intent.getIntExtra("intent_extra_request_code", 108)
        // Finishing before setupUI keeps any view code from touching the uninitialized card.
        if(cardExtra == null) {
            finish()
            return
        }
        card = cardExtra
        setupUI()
    }

    /**
     * This function initializes all views
     */
    override fun initViews() {}

    /**
     * Called when the up button is pressed.
     * Closes the activity
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * This function makes all the presentation decisions for this activity
     */
    fun setupUI() {
        supportActionBar?.setTitle(resources.getText(R.string.replace_card))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Either may be null when the account or its shipping data is missing; null options leave
        // the button group empty, and a null address leaves the address fields unchanged.
        val shippingOptions = mPresenter.shippingOptions()
        val shippingAddress = mPresenter.shippingAddress()

        shippingAddress?.let{
            findViewById<TextView>(R.id.textview_shipping_city_state).text = getString(R.string.city_state).format(it.city, it.state)
            findViewById<TextView>(R.id.textview_shipping_company_name).text = it.companyName
            findViewById<TextView>(R.id.textview_shipping_name).text = getString(R.string.full_name).format(it.firstName, it.lastName)
            findViewById<TextView>(R.id.textview_shipping_street_address).text = it.addressLine1
            findViewById<TextView>(R.id.textview_shipping_zip).text = it.postalCode
        }

        findViewById<AppCompatButton>(R.id.btn_submit_order).setOnClickListener {
            submitOrder()
        }



        // All buttons share this one params object: weight 0.8 with a 30 pixel margin on every
        // side.
        val shippingButtonLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT, 0.8f)
        shippingButtonLayoutParams.setMargins(30,30,30,30)

        // Clearing the group first stops a repeated setupUI call from stacking duplicate buttons.
        findViewById<LinearLayout>(R.id.linearlayout_button_group).removeAllViews()

        // The first option in the presenter's list gets the selected style and becomes the
        // selected method; every later option gets the unselected style.
        var shouldSetDefaultSelectedMethodToFirst = true
        shippingOptions?.forEach { shippingMethod ->
            val button = View.inflate(this, R.layout.shipping_option_item, null) as TextView
            button.layoutParams = shippingButtonLayoutParams
            button.text = getString(R.string.shipping_methods).format(shippingMethod.name, shippingMethod.cost)
            button.setOnClickListener {
                resetButtonState(button, shippingMethod.cost.toFloat())
                selectedShippingMethod = shippingMethod
            }
            findViewById<LinearLayout>(R.id.linearlayout_button_group).addView(button)
            if(shouldSetDefaultSelectedMethodToFirst) {
                // This runs after addView, so the restyling loop in resetButtonState already
                // includes this button.
                resetButtonState(button, shippingMethod.cost.toFloat())
                selectedShippingMethod = shippingMethod
                shouldSetDefaultSelectedMethodToFirst = false
            } else {
                button.background = resources.getDrawable(R.drawable.btn_elevated_white_bg, null)
                button.setTextColor(resources.getColor(R.color.light_light_gray, null))
                button.elevation = 0f
            }
        }
    }

    /**
     * This function changes a buttons background image and the total value if the user pays
     * using the  associated [Account.ShippingMethod] in [button]
     */
    private fun resetButtonState(button: TextView, cost: Float) {
        //resets button state
        for(i: Int in 0..(findViewById<LinearLayout>(R.id.linearlayout_button_group).childCount - 1)) {
            // Every child is cast to TextView. With three options, indices 0 to 2 all get the
            // unselected look before the tapped button is highlighted.
            val loopButton = findViewById<LinearLayout>(R.id.linearlayout_button_group).getChildAt(i) as TextView
            loopButton.background = resources.getDrawable(R.drawable.btn_elevated_white_bg, null)
            loopButton.setTextColor(resources.getColor(R.color.light_light_gray, null))
            loopButton.elevation = 0f
        }
        button.background = resources.getDrawable(R.drawable.btn_elevated_blue_bg, null)
        button.setTextColor(resources.getColor(R.color.white, null))
        button.elevation = 12f

        val submitButton = findViewById<AppCompatButton>(R.id.btn_submit_order)
        // The submit label shows the chosen method's cost through the submit_order format string,
        // so it changes with every selection.
        submitButton.text = resources.getString(R.string.submit_order).format(cost)
    }

    /**
     * Builds a reissue request from the selected replacement reason and shipping method
     * and sends it via the presenter.
     */
    private fun submitOrder() {
        // 110 maps to STOLEN and 111 to LOST; any other code, including the default 108, maps to
        // DAMAGED.
        val replacementReason = when(selectedReplacementReason) {
            110 -> ReissueRequest.STOLEN
            111 -> ReissueRequest.LOST
            else -> ReissueRequest.DAMAGED
        }

        // This requires a shipping method to have been selected in setupUI; an account that offers
        // none sends nothing.
        if (!::selectedShippingMethod.isInitialized) return
        val reissueRequest = ReissueRequest(
            CardUpdateType.REISSUE, selectedShippingMethod.id, replacementReason)
        // The presenter drops the request without feedback if the card lacks a card id or an
        // account id.
        mPresenter.reissueCard(card, reissueRequest)
    }

    /**
     * Returns the result to the calling screen and closes this activity
     */
    override fun cardReissued() {
        val returnIntent = Intent()
        returnIntent.putExtra("intent_extra_card_replacement_succeeded", currentStatus)
        // The result code is the launcher's request code, not RESULT_OK, so the caller can tell
        // which kind of replacement succeeded.
        setResult(selectedReplacementReason, returnIntent)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_replace
    }

    companion object {
        /**
         * This function builds the intent that can launch this activity
         */
        fun startActivityForResult(context: Activity, card: Card, requestCode: Int) {
            val intent = Intent(context, CardReplaceActivity::class.java)
            intent.putExtra("intent_extra_card", card)
            // The request code is sent both as an extra and as the request code, so this screen
            // can derive the reason and report it back.
            intent.putExtra("intent_extra_request_code", requestCode)
            context.startActivityForResult(intent, requestCode)
        }
    }

}
