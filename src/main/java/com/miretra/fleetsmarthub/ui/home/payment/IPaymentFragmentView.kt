/*
 * Callbacks the payment presenter drives: show the invoice and first payment page, append later
 * pages, then open payment creation or report that paying is refused.
 */
package com.miretra.fleetsmarthub.ui.home.payment

import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.ui.base.BaseView

interface IPaymentFragmentView : BaseView {
    fun showPaymentTabData(data: PaymentFragmentPresenter.PaymentTabData)
    fun appendToPaymentHistory(payments: MutableList<Payment>)
    fun showPaymentNotAllowed(paymentAvailability: PaymentAvailability?)
    fun gotoPaymentCreationView()
}
