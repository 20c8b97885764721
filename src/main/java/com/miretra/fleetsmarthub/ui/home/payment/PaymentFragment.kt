/*
 * Shows the payment tab. It is either a paged list of payments with sticky headers, fed through
 * PaymentHeaderAdapter, or, when there are no payments, an empty layout that shows the current
 * invoice summary and a pay-now button. initViews builds the list and asks the presenter for the
 * first data. The presenter answers through the IPaymentFragmentView callbacks, and scrolling near
 * the end requests more pages. A pay-now click asks the presenter whether a payment is allowed,
 * and results from PaymentEditActivity come back through onActivityResult, which patches the
 * list's top item and shows a delayed snackbar or dialog.
 */
package com.miretra.fleetsmarthub.ui.home.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.ext.setBrandColor
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment
import com.miretra.fleetsmarthub.ui.home.payment.adapter.PaymentHeaderAdapter
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.Constants
import com.miretra.fleetsmarthub.utils.WEXUtils

import java.math.BigDecimal

/**
 * Acts as the presenter's view through IPaymentFragmentView and as the click listener for the
 * pay-now button. In the shown code that listener is attached only to the button inside the empty
 * layout.
 */
class PaymentFragment : BaseMVPFragment<PaymentFragmentPresenter>(), IPaymentFragmentView, View.OnClickListener {

    companion object {
        val TAG = PaymentFragment::class.java.canonicalName

        fun newInstance(): PaymentFragment {
            return PaymentFragment()
        }
    }

    /**
     * Created in initViews. Every later adapter call relies on initViews having run first.
     */
    private lateinit var mAdapter: PaymentHeaderAdapter
    /**
     * Serves twice: as the list's add-animation length and as the delay before the post-creation
     * snackbar, so the message appears once the new row has animated in.
     */
    private val ITEM_ADD_DURATION: Long = 1 * 1000 //about one second.
    /**
     * Serves both as the remove-animation length and as the snackbar delay after a cancellation,
     * keeping the two in step.
     */
    private val ITEM_REMOVE_DURATION: Long = 300 //300ms.
    /**
     * Assigned only in setupInvoiceView. Read when the edit screen is opened, both for a new
     * payment and for editing a scheduled one.
     */
    private lateinit var invoiceSummary: CurrentInvoiceSummary

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment
    }

    override fun initData() {

    }

    /**
     * Wires the list once: layout manager, adapter, animation timings, divider, paging listener
     * and sticky headers. The initial fetch is the last step, so any data the presenter delivers
     * finds mAdapter already set.
     */
    override fun initViews() {
        val layoutManager = LinearLayoutManager(fragmentActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        val primaryColor = mPresenter.themePrimaryColor
        mAdapter = PaymentHeaderAdapter(this, primaryColor)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).initRecyclerView(layoutManager, mAdapter)
        // The animator can be null if it was removed from the RecyclerView, so the timings are set
        // only when one is present.
        val itemAnimator = view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).itemAnimator
        if (itemAnimator != null) {
            itemAnimator.addDuration = ITEM_ADD_DURATION
            itemAnimator.removeDuration = ITEM_REMOVE_DURATION
        }
        val itemDecoration = DividerItemDecoration(fragmentActivity, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        fragmentActivity.getDrawable(R.drawable.divider)?.let { itemDecoration.setDrawable(it) }
        view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).addItemDecoration(itemDecoration)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops near the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // With 20 items the threshold is 20 - 1 - 2 = 17, so stopping with item 17, 18
                    // or 19 as the last visible one requests a page. Each idle stop inside that
                    // range calls loadMorePayments again.
                    if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1 - 2) {
                        mPresenter.loadMorePayments()
                    }
                }
            }
        })
        // The adapter also serves as the header source, so headers follow whatever data setData or
        // appendToPaymentHistory put in it.
        val headersDecor = StickyRecyclerHeadersDecoration(mAdapter)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).addItemDecoration(headersDecor)
        // Posted so that it runs after the first layout pass. The sticky headers are then
        // recomputed against real item positions; a view already destroyed by then is skipped.
        view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).post(Runnable {
            view?.findViewById<RecyclerView>(R.id.recyclerview_payment)?.invalidateItemDecorations()
            headersDecor.invalidateHeaders()
        })
        mPresenter.fetchPaymentRelatedInitial()
    }

    override fun showLoadingView() {
        showProgress(WEXDialogManager.ProgressType.WHITE_TRANSPARENT)
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    /**
     * Fills the invoice fields of any view that contains the expected ids; here that is the empty
     * layout. It also stores the invoice for the later edit-screen launches.
     */
    fun setupInvoiceView(itemView: View, invoice: CurrentInvoiceSummary) {
        this.invoiceSummary = invoice
        val notApplicable = getString(R.string.not_applicable)

        // Only when both the invoice id and the due date are null does everything fall back to N/A
        // and zero amounts. With a due date but no id, the else branch runs: the date is shown and
        // only the invoice number reads N/A.
        if (invoiceSummary.invoiceId == null && invoiceSummary.paymentDueDate == null) {
            itemView.findViewById<TextView>(R.id.textview_due).text = getString(R.string.due_date, notApplicable)
            itemView.findViewById<TextView>(R.id.textview_min_amount).text = WEXUtils.getCurrencyWithUnit(BigDecimal.ZERO, true)
            itemView.findViewById<TextView>(R.id.textview_invoice_num).text = getString(R.string.invoice_num, notApplicable)
            itemView.findViewById<TextView>(R.id.textview_current_balance).text = WEXUtils.getCurrencyWithUnit(BigDecimal.ZERO, true)
            itemView.findViewById<TextView>(R.id.textview_pending_balance).text = WEXUtils.getCurrencyWithUnit(BigDecimal.ZERO, true)
            val payNowBtn = itemView.findViewById<AppCompatButton>(R.id.pay_now_btn)
            payNowBtn.setBrandColor(mPresenter.themeActionPrimaryColor)
        } else {
            itemView.findViewById<TextView>(R.id.textview_due).text = getString(R.string.due_date, invoiceSummary.paymentDueDateString)
            // A missing minimum payment shows as zero rather than failing.
            itemView.findViewById<TextView>(R.id.textview_min_amount).text = WEXUtils.getCurrencyWithUnit(invoiceSummary.minimumPaymentDue
                    ?: BigDecimal(0), true)

            if (invoiceSummary.invoiceId == null) {
                itemView.findViewById<TextView>(R.id.textview_invoice_num).text = getString(R.string.invoice_num, notApplicable)
            } else {
                itemView.findViewById<TextView>(R.id.textview_invoice_num).text = getString(R.string.invoice_num, invoiceSummary.invoiceNumber)
            }

            itemView.findViewById<TextView>(R.id.textview_current_balance).text = WEXUtils.getCurrencyWithUnit(invoiceSummary.currentBalance, true)
            if (invoiceSummary.pendingAmount == null) {
                itemView.findViewById<TextView>(R.id.textview_pending_balance).text = WEXUtils.getCurrencyWithUnit(BigDecimal.ZERO, true)
            } else {
                itemView.findViewById<TextView>(R.id.textview_pending_balance).text = WEXUtils.getCurrencyWithUnit(invoiceSummary.pendingAmount, true)
            }

            // The button gets the brand action color in both branches, so its look does not depend
            // on whether an invoice exists.
            val payNowBtn = itemView.findViewById<AppCompatButton>(R.id.pay_now_btn)
            payNowBtn.setBrandColor(mPresenter.themeActionPrimaryColor)
        }
    }

    /**
     * Logs the analytics event, then leaves the decision to the presenter. gotoPaymentCreationView
     * and showPaymentNotAllowed are the view callbacks for the allowed and refused outcomes.
     */
    override fun onClick(v: View) {
        FirebaseEvent.logEvent("Payment_Tab", null)
        mPresenter.checkPaymentAvailability()
    }

    override fun showPaymentTabData(data: PaymentFragmentPresenter.PaymentTabData) {
        // The empty state is chosen when the payment wrapper is null or its list is null or empty.
        if (data.payments == null || data.payments!!.data == null || data.payments!!.data.isNullOrEmpty()) {

            view!!.findViewById<LinearLayout>(R.id.framelayout_empty).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).visibility = View.GONE

            val emptyView = view!!.findViewById<LinearLayout>(R.id.framelayout_empty)
            // The empty layout doubles as the invoice card, and its pay-now button is wired to
            // this fragment only here.
            this.setupInvoiceView(emptyView, data.invoice)

            view!!.findViewById<LinearLayout>(R.id.framelayout_empty)
                    .findViewById<AppCompatButton>(R.id.pay_now_btn)
                    .setOnClickListener(this)
        } else {
            view!!.findViewById<LinearLayout>(R.id.framelayout_empty).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recyclerview_payment).visibility = View.VISIBLE
            // With payments present, the adapter receives the whole tab data and does the
            // rendering.
            mAdapter.setData(data)

        }
    }

    /**
     * Adds a further page from loadMorePayments to the end of the existing list.
     */
    override fun appendToPaymentHistory(payments: MutableList<Payment>) {
        mAdapter.appendToPaymentHistory(payments)
    }

    /**
     * Only RESULT_OK is handled; a cancelled or failed edit screen leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            var payment: Payment? = null
            when (requestCode) {
                // Carries back the payment and the kind of change. An edit replaces the list's top
                // item, and a cancel removes it and reports the scheduled date.
                104 -> {
                    payment = data?.getParcelableExtra<Payment>("intent_extra_payment")
                    val type = data?.getSerializableExtra("intent_extra_payment_change_type")
                            as Constants.PaymentChangeType
                    when (type) {
                        Constants.PaymentChangeType.EDIT_PAYMENT -> {
                            payment?.let { mAdapter.updateTopItem(it) }
                        }

                        Constants.PaymentChangeType.CANCEL_PAYMENT -> {
                            payment?.let { mAdapter.removeTopItem(it) }
                            // The date string is built before the delay so the posted runnable
                            // needs only the captured string.
                            val zonedScheduleDateStr = WEXUtils
                                    .getZoneDateTimeStringWithFormatterPattern(payment?.scheduledDate,
                                            "MMM d")
                            // Waits ITEM_REMOVE_DURATION so the snackbar appears after the row's
                            // remove animation has finished, unless the tab's view is gone by then.
                            Handler().postDelayed(Runnable {
                                view?.let { tabView ->
                                    SmartSnackBar.showSnackBar(tabView.findViewById<ConstraintLayout>(R.id.constraintlayout_payment_tab),
                                            getString(R.string.payment_has_been_cancelled, zonedScheduleDateStr))
                                }
                            }, ITEM_REMOVE_DURATION)
                        }
                    }
                }
                // This is the request code gotoPaymentCreationView uses. The new payment is
                // inserted at the top, and after ITEM_ADD_DURATION the suspended-account dialog,
                // if it applies, and the scheduled snackbar are shown.
                105 -> {
                    payment = data?.getParcelableExtra<Payment>("intent_extra_payment")
                    payment?.let { mAdapter.addTopItem(it) }
                    Handler().postDelayed(Runnable {

                        // The dialog needs a host activity, so it is skipped if the fragment has
                        // been detached during the delay.
                        activity?.let {
                            if (mPresenter.accountIsSuspended()) {
                                WEXDialogManager.showMessageDialog(it,
                                        getString(R.string.payment_scheduled),
                                        getString(R.string.payment_scheduled_suspended))
                            }
                        }

                        // The snackbar is skipped when the user left the tab within the delay and
                        // its view is gone.
                        view?.let { tabView ->
                            SmartSnackBar.showSnackBar(tabView.findViewById<ConstraintLayout>(R.id.constraintlayout_payment_tab),
                                    getString(R.string.payment_scheduled),
                                    R.drawable.ic_calendar)
                        }
                    }, ITEM_ADD_DURATION)
                }
                // This is the request code the edit-payment choice in showPaymentNotAllowed uses.
                // Only a confirmation snackbar is shown; the list is left as it is.
                103 -> {
                    SmartSnackBar.showSnackBar(view!!.findViewById<ConstraintLayout>(R.id.constraintlayout_payment_tab),
                            getString(R.string.payment_updated),
                            R.drawable.ic_checkmark)
                }
            }
        }
    }

    /**
     * Opens the edit screen without an existing payment, passing the invoice last stored by
     * setupInvoiceView.
     */
    override fun gotoPaymentCreationView() {
        PaymentEditActivity.startActivityForResult(this,
                invoiceSummary,
                105)
    }

    /**
     * The flags are checked in order and the first true one decides the message. If bank setup and
     * outstanding payment are both true, only the bank-account message appears. When the object
     * exists but every flag is false, nothing is shown.
     */
    override fun showPaymentNotAllowed(paymentAvailability: PaymentAvailability?) {
        if (paymentAvailability == null) {
            WEXDialogManager.showMessageDialog(fragmentActivity,
                    getString(R.string.schedule_payment_error),
                    getString(R.string.schedule_payment_error_msg)
            )
        } else if (paymentAvailability.shouldDisplayBankAccountSetupMessage) {

            WEXDialogManager.showMessageDialog(fragmentActivity,
                    getString(R.string.no_bank_account),
                    getString(R.string.no_bank_account_msg))
        } else if (paymentAvailability.shouldDisplayOutstandingPaymentMessage) {
            WEXDialogManager.showAlertDialogFragment(fragmentActivity,
                    getString(R.string.payment_already_scheduled),
                    getString(R.string.payment_already_scheduled_msg),
                    getString(R.string.ok),
                    getString(R.string.edit_payment),
                    DialogInterface.OnClickListener { dialog, which ->
                        if (DialogInterface.BUTTON_NEGATIVE.equals(which)) {
                            mAdapter.scheduledPayment?.let {
                                PaymentEditActivity.startActivityForResult(this,
                                        it,
                                        invoiceSummary,
                                        103)
                            }
                        }
                    })
        } else if (paymentAvailability.shouldDisplayDirectDebitEnabledMessage) {
            WEXDialogManager.showMessageDialog(fragmentActivity,
                    getString(R.string.you_are_all_set),
                    getString(R.string.you_are_all_set_msg))

        } else if (paymentAvailability.shouldDisplayCurrentBalanceDueMessage) {
            WEXDialogManager.showMessageDialog(fragmentActivity,
                    getString(R.string.you_are_paid_up),
                    getString(R.string.you_are_paid_up_msg))
        }
    }
}
