/*
 * Holds the invoice row of the payment list and leaves all work to the fragment. Binding calls the
 * fragment's setupInvoiceView with this row's view, and taps on the pay-now button reach the
 * fragment's onClick with the tapped view.
 */
package com.miretra.fleetsmarthub.ui.home.payment.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment

class InvoiceViewHolder(view: View, val fragment: PaymentFragment) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        // The listener is attached once, when the holder is created, not on each bind.
        itemView.findViewById<AppCompatButton>(R.id.pay_now_btn).setOnClickListener(this)
    }

    fun setupView(summary: CurrentInvoiceSummary) {
        fragment.setupInvoiceView(itemView, summary)
    }

    override fun onClick(v: View) {
        fragment.onClick(v)
    }
}
