/*
 * Feeds a RecyclerView one invoice row followed by payment rows, and supplies sticky-header ids
 * that set the invoice row apart from the payment rows. All entries sit in one list, where setData
 * puts the invoice at index 0 and the payments after it. appendToPaymentHistory adds pages at the
 * end, while addTopItem, updateTopItem and removeTopItem touch only index 1 and match by payment
 * id. The view type of each entry picks both its layout and its holder.
 */
package com.miretra.fleetsmarthub.ui.home.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.setBrandColor
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragmentPresenter
import com.miretra.fleetsmarthub.utils.DefaultEmptyViewHolder

class PaymentHeaderAdapter(val fragment: PaymentFragment, private val brandColor: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IGetPaymentListener {

    /**
     * One list entry: invoice rows carry only invoice, payment rows only payment, and viewType
     * says which one is set.
     */
    inner class DisplayItem(
        val viewType: Int,
        val invoice: CurrentInvoiceSummary?,
        val payment: Payment?
    )

    private val items = ArrayList<DisplayItem>()

    fun getItem(position: Int): DisplayItem {
        return items[position]
    }

    override fun getPayment(position: Int): Payment? {
        return getItem(position).payment
    }

    /**
     * Reads index 0, so setData must have run first; on an empty list getItem throws.
     */
    override val invoice: CurrentInvoiceSummary?
        get() = getItem(0).invoice

    override val paymentFragment: PaymentFragment
        get() = fragment

    /**
     * Replaces everything: index 0 becomes the invoice, then one row per payment in the given
     * order; a null page or list leaves only the invoice row.
     */
    fun setData(data: PaymentFragmentPresenter.PaymentTabData) {
        items.clear()
        items.add(DisplayItem(VIEW_TYPE_INVOICE, data.invoice, null))
        data.payments?.data?.let {
            for (payment in it) {
                items.add(DisplayItem(VIEW_TYPE_PAYMENT_ROW, null, payment))
            }
        }
        notifyDataSetChanged()
    }

    fun appendToPaymentHistory(payments: List<Payment>) {
        for (payment in payments) {
            items.add(DisplayItem(VIEW_TYPE_PAYMENT_ROW, null, payment))
        }
        notifyDataSetChanged()
    }

    /**
     * Index 1 is the newest payment row, and it is removed only when its id matches, so a stale or
     * repeated call changes nothing.
     */
    fun removeTopItem(payment: Payment) {
        if (items.size > 1) {
            if (items[1].payment?.id == payment.id) {
                items.removeAt(1)
                notifyItemRemoved(1)
                notifyItemRangeChanged(1, items.size)
            }
        }
    }

    /**
     * Returns early when index 1 already holds this payment id, so a repeated call adds one row;
     * only index 1 is checked. Inserting at 1 needs the invoice row already at 0.
     */
    fun addTopItem(payment: Payment) {
        if (items.size > 1) {
            if (items[1].payment?.id == payment.id) {
                return
            }
        }

        items.add(
            1,
            DisplayItem(VIEW_TYPE_PAYMENT_ROW, null, payment)
        )

        notifyItemInserted(1)
        notifyItemRangeChanged(1, items.size)
    }

    /**
     * The row is swapped for a new DisplayItem only when the ids match; otherwise the list is
     * untouched.
     */
    fun updateTopItem(payment: Payment) {
        if (items.size > 1) {
            if (items[1].payment?.id == payment.id) {
                items[1] = DisplayItem(
                    VIEW_TYPE_PAYMENT_ROW,
                    null,
                    payment
                )
                notifyItemChanged(1)
            }
        }
    }

    /**
     * Gives the payment at index 1 when its status is anything but COMPLETE; gives null when that
     * payment is complete or only the invoice row exists.
     */
    val scheduledPayment: Payment?
        get() {
            if (items.size > 1) {
                if (items[1].payment?.status != "COMPLETE") {
                    return items[1].payment
                }
            }
            return null
        }


    /**
     * DisplayItem is not a data class, so its hashCode is identity-based: an entry keeps its id
     * until it is replaced, as updateTopItem does.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_INVOICE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_payment_invoice_row, parent, false
                )

                val button = view.findViewById<AppCompatButton>(R.id.pay_now_btn)
                // The brand color is applied once per inflated invoice holder, not on each bind.
                button.setBrandColor(brandColor)
                InvoiceViewHolder(view, fragment)
            }

            VIEW_TYPE_PAYMENT_ROW -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_payment_row, parent, false
                )
                PaymentRowViewHolder(view, this)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.default_empty_view_holder_layout,
                    parent,
                    false
                )
                // Unknown view types get this blank holder, which onBindViewHolder leaves alone.
                DefaultEmptyViewHolder(view)  // blank one
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.viewType) {
            VIEW_TYPE_INVOICE -> {
                (holder as InvoiceViewHolder).apply {
                    // With a null invoice the holder keeps whatever it showed before.
                    item.invoice?.let {
                        setupView(it)
                    }
                }
            }

            VIEW_TYPE_PAYMENT_ROW -> {
                (holder as PaymentRowViewHolder).apply {
                    setupView(item.payment)
                }
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_payment_header_row,
            parent,
            false
        )
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getHeaderId(position: Int): Long {
        // Position 0 gets an id no other row has, while every payment row shares 1, so all payment
        // rows sit under the same header.
        return if (position == 0) {
            -1
        } else {
            1
        }
    }

    /**
     * Nothing is bound; the header shows its inflated layout as it is.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    companion object {
        /**
         * Each value serves as both the DisplayItem viewType and the RecyclerView view type that
         * onCreateViewHolder switches on.
         */
        const val VIEW_TYPE_INVOICE = 1
        const val VIEW_TYPE_PAYMENT_ROW = 2
    }
}
