/*
 * Lets the user mark a card as lost or stolen, then passes the card and the chosen reason code to
 * the replacement screen. The calling screen passes the card in through startActivityForResult.
 * Each resume wires the two reason buttons and the next button. Tapping a reason restyles both
 * buttons, stores its code and enables next. When the replacement screen returns an accepted
 * result code with a success extra, that intent is passed back up with RESULT_OK and this screen
 * finishes.
 */
package com.miretra.fleetsmarthub.ui.home.cards.report

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.ui.base.BaseActivity
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceActivity

class CardReportActivity : BaseActivity() {

    /**
     * Callers must go through this helper so the card travels under the extra key that onCreate
     * reads back.
     */
    companion object {
        fun startActivityForResult(context: Activity, card: Card, requestCode: Int) {
            val intent = Intent(context, CardReportActivity::class.java)
            intent.putExtra("intent_extra_card", card)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays 0 until a reason button is tapped, after which cardReported sets it to 110 or 111.
     */
    var reasonSelected = 0
    lateinit var card: Card

    override fun getLayoutId(): Int = R.layout.activity_card_report

    /**
     * The card is read before the base onCreate runs, so it is set before anything the base class
     * triggers. A missing extra ends the screen at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())

        val cardExtra = intent.getParcelableExtra<Card>("intent_extra_card")
        if (cardExtra == null) {
            finish()
            return
        } else {
            card = cardExtra
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every resume, so the title and listeners are applied again each time the screen
     * returns, for example after the replacement screen closes.
     */
    override fun onResume() {
        initViews()
        super.onResume()
    }

    fun initViews() {
        supportActionBar?.setTitle(R.string.report_lost_or_stolen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Reason codes: 111 = lost, 110 = stolen
        findViewById<TextView>(R.id.btn_report_lost).setOnClickListener { view -> cardReported(view, 111) }
        findViewById<TextView>(R.id.btn_report_stolen).setOnClickListener { view -> cardReported(view, 110) }
        findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener { onNextButtonClicked() }
    }

    /**
     * Only the other button is reset: a tap on stolen (110) unselects lost, and a tap on lost
     * (111) unselects stolen. The tapped view is then styled as selected.
     */
    private fun cardReported(v: View, reason: Int) {
        when (reason) {
            110 -> resetButtonUnselected(findViewById(R.id.btn_report_lost))
            111 -> resetButtonUnselected(findViewById(R.id.btn_report_stolen))
        }

        resetButtonSelected(v as TextView)
        reasonSelected = reason

        findViewById<AppCompatButton>(R.id.btn_next).isEnabled = true
    }

    private fun resetButtonSelected(v: TextView) {
        v.background = resources.getDrawable(R.drawable.btn_elevated_blue_bg)
        v.setTextColor(resources.getColor(R.color.white, null))
        v.elevation = 8f

        // compoundDrawables always has four slots, and empty slots are null. SRC_IN repaints each
        // icon in the text colour while keeping its shape.
        for (drawable in v.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun resetButtonUnselected(v: TextView) {
        v.background = resources.getDrawable(R.drawable.btn_elevated_white_bg)
        v.setTextColor(resources.getColor(R.color.light_light_gray, null))
        v.elevation = 0f

        for (drawable in v.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(getColor(R.color.light_light_gray), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun onNextButtonClicked() {
        CardReplaceActivity.startActivityForResult(this, card, reasonSelected)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result codes 108, 110 and 111 that also carry a success string pass the data up and
        // close this screen. Any other result leaves the screen open.
        if (resultCode == 108 || resultCode == 110 || resultCode == 111) {
            if (data?.getStringExtra("intent_extra_card_replacement_succeeded") != null) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
