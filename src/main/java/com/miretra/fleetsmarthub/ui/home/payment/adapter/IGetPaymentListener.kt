/*
 * Lets code holding only this interface look up a payment by list position, the current invoice
 * summary and the hosting payment fragment.
 */
package com.miretra.fleetsmarthub.ui.home.payment.adapter

import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment

interface IGetPaymentListener {
    fun getPayment(position: Int): Payment?
    val invoice: CurrentInvoiceSummary?
    val paymentFragment: PaymentFragment
}
