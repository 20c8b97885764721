/*
 * Binds one payment to a list row, showing its scheduled date, its status in capitalised words and
 * its amount with a currency unit. Tapping the row starts the payment detail screen for a result,
 * using the payment, invoice and fragment supplied by the listener.
 */
package com.miretra.fleetsmarthub.ui.home.payment.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.toWordsCap
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailActivity
import com.miretra.fleetsmarthub.utils.WEXUtils

class PaymentRowViewHolder(view: View, private val listener: IGetPaymentListener) : RecyclerView.ViewHolder(view),View.OnClickListener{
    init {
        itemView.setOnClickListener(this)
    }
    fun setupView(payment:Payment?){
        // A null payment leaves the views as they were, so a recycled row keeps its earlier text.
        payment?.let {
            itemView.findViewById<TextView>(R.id.textview_date).text = payment.getScheduledDateString()
            itemView.findViewById<TextView>(R.id.textview_status).text = payment.status.toWordsCap()
            itemView.findViewById<TextView>(R.id.edittext_amount).text = WEXUtils.getCurrencyWithUnit(payment.amount,true)
        }
    }

    override fun onClick(v: View) {
        val position = adapterPosition
        // adapterPosition is negative while the row has no valid position, so no lookup is made
        // then.
        val payment =  if (position >= 0) listener.getPayment(position) else null
        if(position>= 0&&payment != null && listener.invoice != null){
            // 104 is the payment detail request code
            PaymentDetailActivity.startActivityForResult(listener.paymentFragment, payment, listener.invoice!!,104)
        }
    }

}
