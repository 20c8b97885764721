/*
 * Shows one payment passed in through the launching intent, and lets the user edit or cancel it
 * while it is still scheduled. initViews reads the payment extra and the optional invoice extra,
 * then hands off to setupUI, which fills the status, date, bank, amount and confirmation rows.
 * Only payments whose status is not COMPLETE get the edit icon and the cancel button, and those
 * payments require an invoice. Editing goes through PaymentEditActivity with request code 103; a
 * successful edit replaces the held payment, redraws the screen and marks it modified. Cancelling
 * is confirmed in a dialog and then handed to the presenter, which calls back paymentIsCancelled.
 * Leaving returns EDIT_PAYMENT or CANCEL_PAYMENT with the current payment, or sets no result when
 * nothing changed.
 */
package com.miretra.fleetsmarthub.ui.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.Constants
import com.miretra.fleetsmarthub.utils.WEXUtils

class PaymentDetailActivity : BaseMVPActivity<PaymentDetailPresenter>(), IPaymentDetailView {

    /**
     * Set in initViews before setupUI runs, and every later handler reads it; an edit result may
     * replace it.
     */
    private lateinit var payment: Payment
    /**
     * Becomes true after a successful edit, so that handleBack returns the edited payment instead
     * of finishing without a result.
     */
    private var isPaymentModified = false
    /**
     * Only the scheduled branch of setupUI needs this, because the edit screen takes it; null is
     * accepted for completed payments.
     */
    private var invoice: CurrentInvoiceSummary? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_detail
    }

    override fun initViews() {
        findViewById<TextView>(R.id.textview_header_title).text = getString(R.string.payment_details)
        findViewById<ImageButton>(R.id.imagebutton_header_left_icon).setOnClickListener { handleBack() }

        // A missing payment extra closes the screen at once, because setupUI and all the handlers
        // assume payment is set.
        val payment = intent.getParcelableExtra<Payment>("intent_extra_payment")
        invoice = intent.getParcelableExtra("intent_extra_invoice")
        if (payment == null) {
            finish()
            return
        }
        this.payment = payment
        setupUI()
    }

    override fun initData() {

    }

    fun setupUI() {
        // Status is compared as an exact string, so any other value, including the same word in
        // different case, takes the scheduled branch.
        if (payment.status == "COMPLETE") {
            findViewById<TextView>(R.id.textview_status).text = getString(R.string.completed)
        } else {
            val currentInvoice = invoice
            // A scheduled payment without an invoice can't be edited, so the screen closes instead
            // of showing controls that would not work.
            if(currentInvoice == null){
                finish()
                return
            }
            findViewById<ImageButton>(R.id.imagebutton_header_right_icon).visibility = View.VISIBLE
            // The listener is set again on every setupUI call, so it always launches the edit with
            // the payment held at that moment; request code 103 must match the check in
            // onActivityResult.
            findViewById<ImageButton>(R.id.imagebutton_header_right_icon).setOnClickListener {
                PaymentEditActivity.startActivityForResult(this, payment, currentInvoice, 103)
            }
            findViewById<TextView>(R.id.textview_status).text = getString(R.string.scheduled)
            findViewById<ImageView>(R.id.imageview_status).setImageDrawable(getDrawable(R.drawable.ic_scheduled_clock))
            findViewById<AppCompatButton>(R.id.button_cancel).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.button_cancel).setOnClickListener {
                tryToCancelPayment()
            }
        }

        findViewById<TextView>(R.id.textview_date).text = payment.getScheduledDateString()
        // The three included rows share one layout, so each row fills the same edittext_amount and
        // textview_amount_type ids inside its own include. A null bank account name shows not
        // applicable; otherwise the name and the last four digits go into the format string.
        findViewById<View>(R.id.include_bank).findViewById<TextView>(R.id.edittext_amount).text =
            if(payment.bankAccount.name == null) getString(R.string.not_applicable) else getString(R.string.account_name_format, payment.bankAccount.name, payment.bankAccount.lastFourDigits)
        findViewById<View>(R.id.include_bank).findViewById<TextView>(R.id.textview_amount_type).text =
            getString(R.string.bank_account)
        findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.edittext_amount).text =
            WEXUtils.getCurrencyWithUnit(payment.amount, true)
        findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_amount_type).text =
            getString(R.string.amount)
        findViewById<View>(R.id.include_confirmation).findViewById<TextView>(R.id.edittext_amount).text =
            if (payment.confirmationNumber == null) getString(R.string.not_applicable) else payment.confirmationNumber
        findViewById<View>(R.id.include_confirmation).findViewById<TextView>(R.id.textview_amount_type).text =
            getString(R.string.confirmation)
    }

    private fun tryToCancelPayment() {
        WEXDialogManager.showAlertDialogFragment(this, null, getString(R.string.cancel_this_payment),
            getString(R.string.not_cancel_it),
            getString(R.string.cancel_it),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // The negative button confirms the cancellation
                    if (DialogInterface.BUTTON_NEGATIVE == which) {
                        // A payment without an id can't be cancelled, so the dialog then closes
                        // without sending any request.
                        payment.id?.let { mPresenter.cancelScheduledPayment(it) }
                    }
                }
        })
    }

    private fun handleBack() {
        // When nothing was modified, no result is set and the caller receives the activity's
        // default canceled result.
        if (isPaymentModified) {
            val intent = Intent()
            intent.putExtra("intent_extra_payment_change_type", Constants.PaymentChangeType.EDIT_PAYMENT)
            intent.putExtra("intent_extra_payment", payment)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * The presenter calls this after the delete request succeeds; it returns the payment as shown
     * so the caller can tell which one was cancelled.
     */
    override fun paymentIsCancelled() {
        val intent = Intent()
        intent.putExtra(
            "intent_extra_payment_change_type",
            Constants.PaymentChangeType.CANCEL_PAYMENT
        )
        intent.putExtra("intent_extra_payment", payment)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    /**
     * The title and message always describe a failed cancellation, whatever the throwable is.
     */
    override fun onGeneralError(error: Throwable) {
        WEXDialogManager.showAlertDialogFragment(
            this,
            getString(R.string.cancel_payment_error),
            getString(R.string.cancel_payment_error_msg),
            null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 103 && resultCode == Activity.RESULT_OK){
            // If the result carries no payment, the old payment stays, but the screen still
            // redraws and is counted as modified.
            data?.getParcelableExtra<Payment>("intent_extra_payment")?.let { payment = it }
            setupUI() //update new data
            SmartSnackBar.showSnackBar(findViewById<ConstraintLayout>(R.id.constraintLayout_root), getString(R.string.payment_updated), R.drawable.ic_checkmark)
            isPaymentModified = true
        }
    }

    /**
     * Routed through handleBack so that the system back key reports an edit in the same way the
     * header button does.
     */
    override fun onBackPressed() {
        handleBack()
    }

    companion object {
        /**
         * invoice may be null; that suits completed payments, but for scheduled ones setupUI
         * closes the screen.
         */
        fun startActivityForResult(fragment: Fragment, payment: Payment, invoice: CurrentInvoiceSummary?, requestCode: Int) {
            val intent = Intent(fragment.context, PaymentDetailActivity::class.java)
            intent.putExtra("intent_extra_payment", payment)
            intent.putExtra("intent_extra_invoice", invoice)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
