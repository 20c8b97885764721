/*
 * Lets the user edit one part of an invoice payment, either the amount or the bank account, and
 * hands the choice back to the caller as an activity result. The companion launcher sets the mode:
 * request code 101 opens bank mode, and any other code opens amount mode. In amount mode, three
 * rows act as one radio group, and back returns the chosen amount in pennies after checking a
 * custom amount against the current balance. In bank mode, the presenter loads active banks into
 * the adapter, adapter clicks update currentBank, and back returns that bank. The header back
 * button and system back both go through handleBack.
 */
package com.miretra.fleetsmarthub.ui.payment.item

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvotia.currencyedittext.CurrencyEditText
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.model.BankAccount
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.payment.item.adapter.ItemEditAdapter
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.WEXUtils

import kotlinx.android.synthetic.main.activity_item_edit.*

import java.math.BigDecimal

class ItemEditActivity : BaseMVPActivity<ItemEditPresenter>(), IItemEditView, IItemEditActivityListener {
    private lateinit var adapter: ItemEditAdapter
    private lateinit var invoice: CurrentInvoiceSummary

    /**
     * Starts as the bank from the intent and may be null. bankAccountSelected replaces it, and it
     * is returned only in bank mode.
     */
    private var currentBank: BankAccount? = null
    private var isBankEditMode: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_item_edit
    }

    override fun onGeneralError(error: Throwable) {

    }

    override fun initData() {

    }

    override fun initViews() {
        imagebutton_header_left_icon.setOnClickListener {
            handleBack()
        }

        // Without an invoice the screen closes and returns before any view setup, so the rest of
        // the activity can use the lateinit invoice.
        invoice = intent.getParcelableExtra("intent_extra_invoice") ?: run {
            finish()
            return
        }

        isBankEditMode = intent.getBooleanExtra("intent_extra_bank_edit_mode", false)

        currentBank = intent.getParcelableExtra("intent_extra_bank")

        if (isBankEditMode) {
            textview_header_title.text = getString(R.string.bank_account)
            linearlayout_amount.visibility = View.GONE
            linearlayout_bank.visibility = View.VISIBLE

            val mLayoutManager = LinearLayoutManager(this)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            adapter = ItemEditAdapter(this)
            recyclerview_items.initRecyclerView(mLayoutManager, adapter)

            // The adapter is created first because the loaded banks arrive later through
            // showActiveBanksData, which writes into it.
            mPresenter.getActiveBanks()
        } else {
            textview_header_title.text = getString(R.string.amount)
            setupAmountView()
        }
    }

    /**
     * Builds the result for whichever mode is active. If checkConditions rejects the custom
     * amount, nothing is returned and the screen stays open.
     */
    private fun handleBack() {
        if (!checkConditions()) {
            return
        }

        val intent = Intent()
        if (!isBankEditMode) {
            // Balances are scaled to pennies and truncated, so 123.45 becomes 12345. If no row was
            // ever picked (lastCheckedRadioBtn is -1), the amount is 0.
            val amount: Long = when {
                lastCheckedRadioBtn == amountTypePayCurrentBalance ->  (invoice.currentBalance
                        ?: BigDecimal.ZERO).multiply(BigDecimal(100)).toLong()
                lastCheckedRadioBtn == amountTypePayMinimumBalance ->  (invoice.minimumPaymentDue
                        ?: BigDecimal.ZERO).multiply(BigDecimal(100)).toLong()
                // The raw field value is treated as a count of pennies, the same way
                // checkConditions reads it.
                lastCheckedRadioBtn == amountTypePayCustomAmount ->  (include_custom.findViewById<CurrencyEditText>(R.id.edittext_amount).rawValue.toDouble()).toLong()
                else -> 0L
            }

            intent.putExtra("intent_extra_amount_in_penny", amount)
        } else {
            intent.putExtra("intent_extra_bank", currentBank)
        }

        // Once the checks pass, both modes report RESULT_OK, even if nothing was changed.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Fills the three amount rows and picks a starting row from the optional default amount. It
     * reads invoice, so it runs only after initViews has set it.
     */
    private fun setupAmountView() {
        linearlayout_amount.visibility = View.VISIBLE
        linearlayout_bank.visibility = View.GONE

        include_current.findViewById<TextView>(R.id.textview_amount).text = WEXUtils.getCurrencyWithUnit(invoice.currentBalance, true)
        include_current.findViewById<TextView>(R.id.textview_amount_label).text = getString(R.string.current_balance_2)
        include_current.findViewById<ConstraintLayout>(R.id.include_current).setOnClickListener {
            amountRowClicked(amountTypePayCurrentBalance)
        }
        // The radio buttons must be added in the same order as the type constants, because
        // amountRowClicked indexes radioBtns by type.
        radioBtns.add(include_current.findViewById(R.id.checkbox_selected))

        // TYPE_NULL stops this display field from taking text input.
        include_min.findViewById<TextView>(R.id.textview_amount).inputType = InputType.TYPE_NULL
        include_min.findViewById<TextView>(R.id.textview_amount).text = WEXUtils.getCurrencyWithUnit(invoice.minimumPaymentDue
                ?: BigDecimal.ZERO, true)
        include_min.findViewById<TextView>(R.id.textview_amount_label).text = getString(R.string.min_payment_due)
        include_min.findViewById<ConstraintLayout>(R.id.include_min).setOnClickListener {
            amountRowClicked(amountTypePayMinimumBalance)
        }
        radioBtns.add(include_min.findViewById(R.id.checkbox_selected))

        include_custom.findViewById<TextView>(R.id.textview_init).visibility = View.VISIBLE
        include_custom.findViewById<CurrencyEditText>(R.id.edittext_amount).visibility = View.GONE
        include_custom.findViewById<TextView>(R.id.textview_amount_label).text = getString(R.string.other_amount)
        include_custom.findViewById<ConstraintLayout>(R.id.include_custom).setOnClickListener {
            amountRowClicked(amountTypePayCustomAmount)
        }
        radioBtns.add(include_custom.findViewById(R.id.checkbox_selected))

        //handle default data; with none passed no row starts chosen
        val defaultData = intent.getSerializableExtra("intent_extra_amount_in_penny") as? BigDecimal ?: return
        // The default is compared with the balances themselves, not penny values. A match selects
        // that row, and anything else falls to the custom row.
        when {
            defaultData == invoice.currentBalance -> include_current.findViewById<ConstraintLayout>(R.id.include_current).callOnClick()
            defaultData == invoice.minimumPaymentDue -> include_min.findViewById<ConstraintLayout>(R.id.include_min).callOnClick()
            else -> {
                include_custom.findViewById<ConstraintLayout>(R.id.include_custom).callOnClick()
                // The click runs first so the edit field is visible and focused before its text is
                // filled in.
                include_custom.findViewById<EditText>(R.id.edittext_amount).setText(WEXUtils.getCurrencyWithUnit(defaultData, true))
            }
        }
    }

    private val amountTypePayCurrentBalance: Int = 0
    private val amountTypePayMinimumBalance: Int = 1
    private val amountTypePayCustomAmount: Int = 2
    /**
     * Each value doubles as an index into radioBtns.
     */
    private val AMOUNT_TYPES: ArrayList<Int> = arrayListOf(amountTypePayCurrentBalance, amountTypePayMinimumBalance, amountTypePayCustomAmount)
    private val radioBtns: ArrayList<RadioButton> = ArrayList()
    /**
     * -1 means no row has been chosen yet.
     */
    private var lastCheckedRadioBtn: Int = -1

    /**
     * Makes the chosen row the only checked one. It also shows and focuses the custom field with
     * the keyboard for the custom row, or hides it and drops focus for the others.
     */
    private fun amountRowClicked(type: Int) {
        val etAmount = include_custom.findViewById<CurrencyEditText>(R.id.edittext_amount)
        if (type == amountTypePayCustomAmount) {
            include_custom.findViewById<TextView>(R.id.textview_init).visibility = View.GONE
            include_custom.findViewById<CurrencyEditText>(R.id.edittext_amount).visibility = View.VISIBLE

            etAmount.isFocusableInTouchMode = true
            etAmount.requestFocus()
            WEXUtils.showKeyboard(etAmount)
        } else {
            include_custom.findViewById<TextView>(R.id.textview_init).visibility = View.VISIBLE
            include_custom.findViewById<CurrencyEditText>(R.id.edittext_amount).visibility = View.GONE
            // Clearing focus and turning off touch focus keeps the hidden custom field from
            // holding the keyboard.
            etAmount.clearFocus()
            etAmount.isFocusableInTouchMode = false
            WEXUtils.hideSoftKeyboard(etAmount)

        }
        for (item in AMOUNT_TYPES) {
            radioBtns[item].isChecked = item == type
        }
        // handleBack and checkConditions read this value to know which amount to return or check.
        lastCheckedRadioBtn = type
    }

    /**
     * Only a custom amount is checked. Bank mode and the two fixed balance rows always pass.
     */
    private fun checkConditions(): Boolean {
        //if bank mode
        if (isBankEditMode) {
            return true
        }

        //if not custom
        if (lastCheckedRadioBtn != amountTypePayCustomAmount) {
            return true
        }

        val rawValue = include_custom.findViewById<CurrencyEditText>(R.id.edittext_amount).rawValue
        val maxValue = invoice.currentBalance ?: BigDecimal.ZERO

        // Both sides are in pennies. For example, a balance of 120.00 gives a limit of 12000, so
        // raw 15000 is refused while raw 12000 passes.
        var biggerMaxValue = BigDecimal(rawValue) > maxValue.multiply(BigDecimal(100))

        if (biggerMaxValue) {
            val title = getString(R.string.amount_cannot_greater_than_balance)
            val msg = getString(R.string.amount_cannot_greater_than_balance_msg)

            // The dialog explains the refusal, and returning false keeps the screen open so the
            // user can correct the amount.
            WEXDialogManager.showMessageDialog(this, title, msg)
            return false
        }
        return true
    }

    override fun showActiveBanksData(banks: ActiveBanks) {
        // The current bank's id goes to the adapter along with the list, or null when no bank was
        // passed in.
        adapter.setBanksData(banks, currentBank?.id)
    }

    override fun bankAccountSelected(bank: BankAccount) {
        // Called by the adapter when a bank row is picked. The choice is kept until back returns
        // it.
        currentBank = bank
    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    /**
     * System back is routed through handleBack, so it also validates and sets the result.
     */
    override fun onBackPressed() {
        handleBack()
    }

    companion object {
        /**
         * Bank and default amount extras are left out when null. The request code alone decides
         * the mode.
         */
        fun startActivityForResult(activity: Activity, invoice: CurrentInvoiceSummary, currentBank: BankAccount?, defaultAmount: BigDecimal?, requestCode: Int) {
            val intent = Intent(activity, ItemEditActivity::class.java)
            intent.putExtra("intent_extra_invoice", invoice)
            if (currentBank != null) {
                intent.putExtra("intent_extra_bank", currentBank)
            }
            if (defaultAmount != null) {
                intent.putExtra("intent_extra_amount_in_penny", defaultAmount)
            }
            intent.putExtra("intent_extra_bank_edit_mode", requestCode == 101)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
