package com.miretra.fleetsmarthub.ui.home.cards.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceActivity
import com.miretra.fleetsmarthub.ui.home.cards.report.CardReportActivity
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusActivity
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity

class CardDetailActivity : BaseMVPActivity<CardDetailPresenter>(), ICardDetailView {

	companion object {

		/**
		 * Start CardDetailActivity to look up a card's details.
		 * @param fragment - Fragment receiving the result
		 * @param card - Card to look up
		 */
		fun startActivityForResult(fragment: Fragment, card: Card, requestCode: Int) {
			// The card travels as a Parcelable extra under this key, read back in initData.
			val intent = Intent(fragment.context, CardDetailActivity::class.java).apply {
				putExtra("intent_extra_card", card)
			}
			fragment.startActivityForResult(intent, requestCode)
		}
	}

	// Card object whose details will be shown
	lateinit var card: Card
	// True if the card was updated by the user in one of the actions
	var cardUpdated = false

	/**
	 * The caller always gets RESULT_OK, with a flag saying whether the card's status changed here.
	 */
	override fun onSupportNavigateUp(): Boolean {
		// Report to the caller whether the card was updated
		val returnIntent = Intent()
		returnIntent.putExtra("intent_extra_card_updated", cardUpdated)
		setResult(Activity.RESULT_OK, returnIntent)
		finish()
		return super.onSupportNavigateUp()
	}

	override fun initData() {
		// Once cardUpdated is set, card already holds the new status, so the intent's original
		// card is not read again.
		if (!cardUpdated) {
			// Means we haven't updated the card from another screen.
			intent.getParcelableExtra<Card>("intent_extra_card")?.run {
				card = this
			} ?: run {
				// Without a card extra the screen closes. The return skips setupUI, which would
				// otherwise touch the uninitialized lateinit card.
				finish()
				return
			}
		}
		setupUI()
	}

	// Display current card data
	fun setupUI() {
		supportActionBar?.title = "\u2022\u2022\u2022\u2022 " + card.embossedCardNumber
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// Corner update
		findViewById<ImageView>(R.id.card_corner_status).setImageResource(
			when (card.status) {
				"ACTIVE" -> R.drawable.card_corner_active
				"SUSPENDED" -> R.drawable.card_corner_suspended
				else -> R.drawable.card_corner_terminated
			}
		)

		// Update embossing
		findViewById<TextView>(R.id.textview_embossline_one).text = card.embossingValue1
		findViewById<TextView>(R.id.textview_embossline_two).text = card.embossingValue2
		findViewById<TextView>(R.id.textview_embossline_three).text = card.embossingValue3
		// Each emboss line is hidden only when its value is null; an empty string stays visible.
		findViewById<TextView>(R.id.textview_embossline_one).visibility = if (card.embossingValue1 == null) View.GONE else View.VISIBLE
		findViewById<TextView>(R.id.textview_embossline_two).visibility = if (card.embossingValue2 == null) View.GONE else View.VISIBLE
		findViewById<TextView>(R.id.textview_embossline_three).visibility = if (card.embossingValue3 == null) View.GONE else View.VISIBLE

		// Update status
		findViewById<TextView>(R.id.textview_change_status_status).text = card.status.toLowerCase().capitalize()
		findViewById<TextView>(R.id.textView_card_detail_card_number).text = card.embossedCardNumber
		// The replace and report-lost/stolen options and their dividers all share the rule in
		// getVisibility.
		findViewById<ImageView>(R.id.imageview_replace_lost_or_stolen).visibility = getVisibility(card.status)
		findViewById<TextView>(R.id.textview_replace_lost_or_stolen).visibility = getVisibility(card.status)
		findViewById<ImageView>(R.id.replace_card_divider).visibility = getVisibility(card.status)
		findViewById<ImageView>(R.id.imageview_replace_card).visibility = getVisibility(card.status)
		findViewById<TextView>(R.id.textview_replace_card).visibility = getVisibility(card.status)
		findViewById<ImageView>(R.id.view_transactions_divider).visibility = getVisibility(card.status)
		// Terminated cards show a plain status label instead of the change-status prompt.
		findViewById<TextView>(R.id.textview_change_status).text = if (card.status == "TERMINATED") {
			resources.getText(R.string.status)
		} else {
			resources.getText(R.string.change_status)
		}

		with(findViewById<LinearLayout>(R.id.linearlayout_status)) {
			// Unset clickable, we set later only if applicable
			setOnClickListener(null)
			if (card.status != "TERMINATED" && (card.status != "SUSPENDED" || !mPresenter.isDistributorAccount())) {
				// Clickable unless the card is TERMINATED, or SUSPENDED for a distributor account
				setOnClickListener {
					// Request codes 106, 108 and 109 must match the branches in onActivityResult.
					CardStatusActivity.startActivityForResult(this@CardDetailActivity, card, 106)
				}
			}
		}

		// View transactions
		with(findViewById<TextView>(R.id.textview_view_transaction)) {
			setOnClickListener(null)
			setOnClickListener {
				CardTransactionsActivity.startActivity(this@CardDetailActivity, card)
			}
		}

		findViewById<TextView>(R.id.textview_replace_card).setOnClickListener {
			CardReplaceActivity.startActivityForResult(this@CardDetailActivity, card, 108)
		}

		findViewById<TextView>(R.id.textview_replace_lost_or_stolen).setOnClickListener {
			CardReportActivity.startActivityForResult(this@CardDetailActivity, card, 109)
		}
	}

	// Check if a card was updated
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// resultCode is not checked; any result carrying the expected extra is acted on.
		when (requestCode) {
			// Examine update in case the card status was changed
			106 -> data?.let {
				// A returned status equal to the current one is ignored, so cardUpdated stays
				// false.
				it.getStringExtra("intent_extra_card_status_updated")?.let { newStatus ->
					if (newStatus != card.status) {
						cardUpdated = true
						// card is reassigned to the result, so later screens and the returned flag
						// see the new status.
						card = card.cardWithNewStatus(newStatus)
						setupUI()
					}
				}
			}

			// Display the snackbar to confirm the replacement succeeded
			108 -> data?.let {
				it.getStringExtra("intent_extra_card_replacement_succeeded")?.let {
					val message = resources.getString(R.string.card_reissue_success)
					SmartSnackBar.showSnackBar(findViewById(android.R.id.content), message)
				}
			}

			// Display the snackbar to confirm the request succeeded
			109 -> data?.let {
				// The report flow reuses the replacement extra key and the reissue success
				// message.
				it.getStringExtra("intent_extra_card_replacement_succeeded")?.let {
					val message = resources.getString(R.string.card_reissue_success)
					SmartSnackBar.showSnackBar(findViewById(android.R.id.content), message)
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun initViews() {
		// Don't show the background image outside of the rounded rectangle of parent RL
		findViewById<RelativeLayout>(R.id.relativeLayout_card).clipToOutline = true
	}

	// display the proper option (such as Change Status, or Replace/Report Lost/Stolen), depending on the role of the logged in user and the card status.
	private fun getVisibility(cardStatus: String): Int {
		// SUSPENDED hides the options for WOLNP or distributor accounts, and TERMINATED hides them
		// for every account.
		return if (card.status == "SUSPENDED" && (mPresenter.isWOLNPAccount() || mPresenter.isDistributorAccount())) {
			View.GONE
		} else {
			if (cardStatus == "TERMINATED") View.GONE else View.VISIBLE
		}
	}

	override fun getLayoutId(): Int = R.layout.activity_card_detail

	override fun onGeneralError(error: Throwable) {
		// no-op
	}

	override fun showLoadingView() {
		// no-op
	}

	override fun hideLoadingView() {
		// no-op
	}
}
