/*
 * Lets the user schedule a new payment against an invoice, or change the bank account, amount and
 * date of an already scheduled payment. The launch intent picks the mode: creation mode needs only
 * the invoice and asks the presenter for active banks, while edit mode needs both the payment and
 * the invoice and seeds the selection from the payment. Each row's edit icon opens
 * ItemEditActivity (bank, amount) or a date picker, and the results flow back into the selected
 * fields, which redraw their rows. Save passes the selection to the presenter, which answers
 * through the success or error callbacks.
 */
package com.miretra.fleetsmarthub.ui.payment.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.model.BankAccount
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.WEXUtils
import java.math.BigDecimal
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class PaymentEditActivity : BaseMVPActivity<PaymentEditPresenter>(), IPaymentEditView,
    DatePickerDialog.OnDateSetListener {

    /**
     * Stays null until a bank is picked, either from the default bank delivered to
     * activeBanksDataReady or from an ItemEditActivity result; in creation mode Save does nothing
     * while it is null.
     */
    private var selectedBank: BankAccount? = null
    /**
     * These lateinit fields are assigned only in initViews, so every setup method must run after
     * that assignment or it throws.
     */
    private lateinit var selectedDateTime: ZonedDateTime
    private lateinit var invoice: CurrentInvoiceSummary
    /**
     * Assigned only in edit mode, which is why every read of it sits behind an
     * isPaymentCreationMode check.
     */
    private lateinit var payment: Payment
    private lateinit var selectedAmount: BigDecimal
    private var isPaymentCreationMode = false
    /**
     * Becomes true only in edit mode, through updateSaveBtnStatus; it enables Save and makes back
     * navigation ask before discarding.
     */
    private var isPaymentModified = false

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_edit
    }

    override fun initData() {
        // No action taken.
    }

    override fun initViews() {

        findViewById<ImageButton>(R.id.imagebutton_header_left_icon).setOnClickListener { handleBack() }

        // The invoice is needed in both modes, so a missing extra closes the screen below
        // whichever mode was requested.
        val tempInvoice: CurrentInvoiceSummary? = intent.getParcelableExtra("intent_extra_invoice")
        isPaymentCreationMode =
            intent.getBooleanExtra("intent_extra_payment_creation_mode", false)
        if (isPaymentCreationMode) {
            findViewById<TextView>(R.id.textview_header_title).text = getString(R.string.make_payment)
            findViewById<ImageButton>(R.id.imagebutton_header_left_icon).setImageResource(R.drawable.ic_close_black_24dp)
            if (tempInvoice == null) {
                // finish() does not stop this method, so the return is needed to keep setupUI from
                // reading the unassigned lateinit fields.
                finish()
                return
            } else {
                invoice = tempInvoice
            }
            // Fetched before the rest of the form is built; the default account arrives later
            // through activeBanksDataReady.
            mPresenter.getActiveBanks()
            // A new payment starts at the invoice's full current balance, or zero when there is
            // none.
            selectedAmount = invoice.currentBalance ?: BigDecimal.ZERO
            selectedDateTime = ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
        } else {
            findViewById<TextView>(R.id.textview_header_title).text = getString(R.string.edit_payment)
            val tempPayment = intent.getParcelableExtra<Payment>("intent_extra_payment")
            if (tempPayment == null || tempInvoice == null) {
                finish()
                return
            } else {
                payment = tempPayment
                invoice = tempInvoice
                selectedBank = payment.bankAccount
                selectedAmount =
                    payment.amount
                selectedDateTime = payment.scheduledDate
            }
        }
        setupUI()
    }

    private fun setupUI() {
        setupBankUI()
        setupAmountUI()
        setupDateUI()

        // In creation mode Save is usable right away, but in edit mode it starts disabled until
        // updateSaveBtnStatus sees a change.
        if (isPaymentCreationMode) {
            findViewById<AppCompatButton>(R.id.button_save).text = getString(R.string.schedule_payment)
            findViewById<AppCompatButton>(R.id.button_save).setOnClickListener {
                FirebaseEvent.logEvent("Pay_Now_Secondary", null)
                // With no selected bank id the click only logs the event and sends nothing.
                selectedBank?.id?.let { bankId ->
                    mPresenter.createPayment(
                        bankId,
                        selectedDateTime,
                        selectedAmount
                    )
                }
            }
        } else {
            findViewById<AppCompatButton>(R.id.button_save).text = getString(R.string.save_changes)
            findViewById<AppCompatButton>(R.id.button_save).isEnabled = false
            findViewById<AppCompatButton>(R.id.button_save).setOnClickListener {
                val paymentId: String? = payment.id
                val bankId = selectedBank?.id
                // An update is sent only when both ids are present and not blank.
                if (paymentId?.isNotBlank() == true && bankId?.isNotBlank() == true) {
                    mPresenter.updatePayment(
                        paymentId,
                        bankId,
                        selectedDateTime,
                        selectedAmount
                    )
                }
            }
        }
    }

    private fun setupBankUI() {
        findViewById<View>(R.id.include_bank).findViewById<TextView>(R.id.textview_header).text =
            getString(R.string.bank_account)
        findViewById<View>(R.id.include_bank).findViewById<TextView>(R.id.textview_amount_type).text =
            getString(R.string.bank_account)
        // Widens the small edit icon's tap area; the same call is made for the amount and date
        // rows.
        changeTouchableAreaOfView(findViewById<View>(R.id.include_bank).findViewById<ImageView>(R.id.imageview_edit))
        // The row text is filled only when a bank is already known, as in edit mode; in creation
        // mode it is filled later by activeBanksDataReady.
        if (selectedBank != null) {
            findViewById<View>(R.id.include_bank).findViewById<TextView>(R.id.edittext_amount).text = getString(
                R.string.account_name_format,
                selectedBank?.name,
                selectedBank?.lastFourDigits
            )
        }
        findViewById<View>(R.id.include_bank).findViewById<ImageView>(R.id.imageview_edit).setOnClickListener {
            // Request code 101 marks a bank edit in onActivityResult; the amount argument is null
            // so ItemEditActivity edits only the bank.
            ItemEditActivity.startActivityForResult(
                this,
                invoice,
                selectedBank,
                null,
                101
            )
            FirebaseEvent.logEvent("Edit_Bank_Account", null)
        }
    }

    private fun setupAmountUI() {
        findViewById<View>(R.id.include_amount).findViewById<ImageView>(R.id.imageview_icon)
            .setImageResource(R.drawable.ic_amount)
        findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_header).text =
            getString(R.string.amount)
        changeTouchableAreaOfView(findViewById<View>(R.id.include_amount).findViewById<ImageView>(R.id.imageview_edit))
        findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.edittext_amount).text =
            WEXUtils.getCurrencyWithUnit(selectedAmount, true)
        showAmountType(selectedAmount)
        findViewById<View>(R.id.include_amount).findViewById<ImageView>(R.id.imageview_edit).setOnClickListener {
            // Request code 102 marks an amount edit; the bank argument is null here, mirroring the
            // bank row.
            ItemEditActivity.startActivityForResult(
                this,
                invoice,
                null,
                selectedAmount,
                102
            )
            FirebaseEvent.logEvent("Edit_Payment_Amount", null)
        }
    }

    private fun setupDateUI() {
        findViewById<View>(R.id.include_date).findViewById<ImageView>(R.id.imageview_icon)
            .setImageResource(R.drawable.ic_date)
        findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_header).text =
            getString(R.string.payment_date)
        findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.edittext_amount).text =
            WEXUtils.getZoneDateTimeStringWithFormatterPattern(
                selectedDateTime,
                "MMM d"
            )
        findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_amount_type).text =
            getString(R.string.due_date, invoice.paymentDueDateString2)
        // The warning is shown only when the invoice has a due date and the selected moment falls
        // after it.
        invoice.paymentDueDate?.let { dueDate ->
            if (selectedDateTime.isAfter(dueDate)) {
                findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_warning).visibility =
                    View.VISIBLE
                findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_warning).text =
                    getString(R.string.date_after_due_date)
            }
        }
        changeTouchableAreaOfView(findViewById<View>(R.id.include_date).findViewById<ImageView>(R.id.imageview_edit))
        findViewById<View>(R.id.include_date).findViewById<ImageView>(R.id.imageview_edit).setOnClickListener {
            // DatePickerDialog months are zero-based while ZonedDateTime months run 1 to 12, hence
            // the minus one.
            val datePickerDialog = DatePickerDialog(
                this,
                this,
                selectedDateTime.year,
                selectedDateTime.monthValue - 1,
                selectedDateTime.dayOfMonth
            )
            // Sets the earliest selectable day to one second before now, so only earlier days are
            // blocked.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            // The upper limit counts six months from the currently selected date, not from today;
            // a selected March 10 allows up to September 10.
            val maxDate = selectedDateTime.plusMonths(6)
            // toEpochSecond times 1000 gives the epoch milliseconds that DatePicker.maxDate
            // expects, dropping any sub-second part.
            datePickerDialog.datePicker.maxDate = maxDate.withFixedOffsetZone().toEpochSecond() * 1000
            datePickerDialog.show()
            FirebaseEvent.logEvent("Edit_Payment_Date", null)
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Undoes the zero-based month from the picker, so month 2 becomes March.
        val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        // Compares calendar dates only, so picking the due date itself hides the warning; the
        // warning is also hidden when the invoice has no due date.
        invoice.paymentDueDate?.toLocalDate()?.let { invoiceDate ->
            if (selectedDate.isAfter(invoiceDate)) {
                findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_warning).visibility =
                    View.VISIBLE
                findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_warning).text =
                    getString(R.string.date_after_due_date)
            } else {
                findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_warning).visibility =
                    View.GONE
            }
        } ?: run {
            findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.textview_warning).visibility =
                View.GONE
        }

        val formatter = DateTimeFormatter.ofPattern("MMM dd")
        findViewById<View>(R.id.include_date).findViewById<TextView>(R.id.edittext_amount).text =
            selectedDate.format(formatter)
        // The chosen day is stored as local midnight in the device zone, and updateSaveBtnStatus
        // compares that moment with the payment's scheduled date.
        selectedDateTime = selectedDate.atStartOfDay(ZoneId.systemDefault())
        updateSaveBtnStatus()
    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun onGeneralError(error: Throwable) {
        WEXDialogManager.showAlertDialogFragment(
            this,
            getString(R.string.schedule_payment_error),
            getString(R.string.schedule_payment_error_msg),
            null)
    }

    private fun updateSaveBtnStatus() {
        // Returns early because in creation mode payment is never assigned and reading it would
        // throw.
        if (isPaymentCreationMode) {
            return
        }
        isPaymentModified =
            if (selectedBank?.id == payment.bankAccount.id) {
                // compareTo ignores scale, so amounts such as 12 and 12.00 count as equal, which
                // equals would not do.
                if (selectedAmount.compareTo(payment.amount) == 0) {
                    // isEqual compares instants, so the same moment expressed in different zones
                    // counts as unchanged.
                    !selectedDateTime.isEqual(payment.scheduledDate)
                } else {
                    true
                }
            } else {
                true
            }
        // The button reflects the latest comparison, so changing a value back to its original
        // disables Save again.
        findViewById<AppCompatButton>(R.id.button_save).isEnabled = isPaymentModified
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                if (resultCode == RESULT_OK) {
                    // A result without a bank extra leaves the current selection and row text
                    // unchanged.
                    val selectedBankAfterEdit = data?.getParcelableExtra<BankAccount>("intent_extra_bank")
                    if (selectedBankAfterEdit != null) {
                        selectedBank = selectedBankAfterEdit
                        updateSaveBtnStatus()
                        findViewById<View>(R.id.include_bank).findViewById<TextView>(R.id.edittext_amount).text =
                            getString(
                                R.string.account_name_format,
                                selectedBankAfterEdit.name,
                                selectedBankAfterEdit.lastFourDigits
                            )
                    }
                }
            }

            102 -> {
                if (resultCode == RESULT_OK) {
                    // A missing extra or a zero amount is treated as no change and ignored.
                    val amountInPenny = data?.getLongExtra("intent_extra_amount_in_penny", 0L) ?: 0L
                    if (amountInPenny != 0L) {
                        // Converts cents to currency units, so 1234 becomes 12.34; dividing by 100
                        // always gives an exact decimal.
                        selectedAmount = BigDecimal(amountInPenny).divide(BigDecimal(100))
                        updateSaveBtnStatus()
                        handleReturnedAmount()
                    }
                }
            }

            else -> {
            }
        }
    }

    // region IPaymentEditView implementation

    override fun updatePaymentSuccess(payment: Payment) {
        // The result is set before any dialog, so the caller gets the updated payment even if the
        // activity finishes only after the dialog is confirmed.
        val intent = Intent()
        intent.putExtra("intent_extra_payment", payment)
        setResult(Activity.RESULT_OK, intent)
        // When the presenter reports a suspended state, an informational dialog is shown and the
        // activity finishes only when its button is tapped.
        if (mPresenter.isSuspended()) {
            val message = getString(R.string.payment_scheduled_suspended)
            val title = getString(R.string.payment_scheduled)
            val btnText = getString(R.string.ok)
            WEXDialogManager.showAlertDialogFragment(
                this,
                title,
                message,
                btnText,
                "",
                false,
                DialogInterface.OnClickListener { _, _ ->
                    finish()
                }, null)
        } else {
            finish()
        }
    }

    /**
     * Mirrors updatePaymentSuccess: it returns the created payment as the result and finishes
     * either at once or after the suspended-state dialog.
     */
    override fun createPaymentSuccess(payment: Payment) {
        val intent = Intent()
        intent.putExtra("intent_extra_payment", payment)
        setResult(Activity.RESULT_OK, intent)
        if (mPresenter.isSuspended()) {
            val message = getString(R.string.payment_scheduled_suspended)
            val title = getString(R.string.payment_scheduled)
            val btnText = getString(R.string.ok)
            WEXDialogManager.showAlertDialogFragment(
                this,
                title,
                message,
                btnText,
                "",
                false,
                DialogInterface.OnClickListener { _, _ ->
                    finish()
                }, null)
        } else {
            finish()
        }
    }

    override fun activeBanksDataReady(banks: ActiveBanks) {
        // Selects the account flagged as default; if more than one is flagged, the last in the
        // list wins, and if none is flagged the bank row stays empty.
        for (account in banks.data) {
            if (account.defaultBank) {
                selectedBank = account
                // Redraws the bank row, which also sets up its click listener and touch area
                // again.
                setupBankUI()
            }
        }
    }
    // endregion

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // Asks for confirmation only in edit mode with unsaved changes; creation mode always
        // closes at once.
        if (!isPaymentCreationMode && isPaymentModified) {
            WEXDialogManager.showAlertDialogFragment(
                this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_msg),
                getString(R.string.ok),
                getString(R.string.cancel),
                DialogInterface.OnClickListener { _, which ->
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        finish()
                    }
                })

        } else {
            finish()
        }
    }

    /**
     * Labels the amount row and returns true only when the amount matches neither the current
     * balance nor the minimum due and is below the minimum, or below zero when no minimum is set.
     * With balance 500 and minimum 25, an amount of 10 is labelled other and returns true, while
     * 25 returns false.
     */
    private fun showAmountType(amount: BigDecimal): Boolean {
        if (amount.compareTo(invoice.currentBalance) == 0) {
            findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_amount_type).text =
                getString(R.string.current_balance_2)
        } else if (amount.compareTo(invoice.minimumPaymentDue ?: BigDecimal.ZERO) == 0) {
            findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_amount_type).text =
                getString(R.string.min_payment_due)
        } else {
            findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_amount_type).text =
                getString(R.string.other_amount)
            if (amount.compareTo(invoice.minimumPaymentDue ?: BigDecimal.ZERO) < 0) {
                return true
            }
        }
        return false
    }

    private fun handleReturnedAmount() {
        findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.edittext_amount).text =
            WEXUtils.getCurrencyWithUnit(selectedAmount, true)
        // setupAmountUI ignores this return value, so the below-minimum warning appears only after
        // an amount comes back from ItemEditActivity.
        if (showAmountType(selectedAmount)) {
            findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_warning).visibility =
                View.VISIBLE
            findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_warning).text =
                getString(R.string.amount_less_than_min)
        } else {
            findViewById<View>(R.id.include_amount).findViewById<TextView>(R.id.textview_warning).visibility =
                View.GONE
        }
    }

    private fun changeTouchableAreaOfView(view: View) {
        val parentView = view.parent as View
        // Posted so it runs after layout, when getHitRect reports real bounds instead of zeros.
        parentView.post {
            val rect = Rect()
            view.getHitRect(rect)
            // Grows the hit rectangle by 16dp on every side; a 24dp icon, for example, becomes a
            // 56dp square target.
            rect.top -= WEXUtils.convertDpToPixel(16F, this).toInt()
            rect.bottom += WEXUtils.convertDpToPixel(16F, this).toInt()
            rect.left -= WEXUtils.convertDpToPixel(16F, this).toInt()
            rect.right += WEXUtils.convertDpToPixel(16F, this).toInt()
            // A parent holds a single TouchDelegate, so a later call for another child of the same
            // parent would replace this one.
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }

    companion object {
        /**
         * Starts this activity from a fragment to edit the given payment.
         */
        fun startActivityForResult(
            fragment: Fragment,
            payment: Payment,
            invoice: CurrentInvoiceSummary,
            requestCode: Int
        ) {
            // No creation flag is set, so initViews reads it as false and opens in edit mode,
            // needing both extras.
            val intent = Intent(fragment.context, PaymentEditActivity::class.java).apply {
                putExtra("intent_extra_payment", payment)
                putExtra("intent_extra_invoice", invoice)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Starts this activity from an activity to edit the given payment.
         */
        fun startActivityForResult(
            activity: Activity,
            payment: Payment,
            invoice: CurrentInvoiceSummary,
            requestCode: Int
        ) {
            // Same edit-mode launch as the fragment overload, started from an activity instead.
            val intent = Intent(activity, PaymentEditActivity::class.java).apply {
                putExtra("intent_extra_payment", payment)
                putExtra("intent_extra_invoice", invoice)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        // create payment
        fun startActivityForResult(fragment: Fragment, invoice: CurrentInvoiceSummary, requestCode: Int) {
            // Sends no payment extra; the creation flag makes initViews start from the invoice
            // balance and the default bank.
            val intent = Intent(fragment.context, PaymentEditActivity::class.java).apply {
                putExtra("intent_extra_invoice", invoice)
                putExtra("intent_extra_payment_creation_mode", true)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
