/*
 * Declares the callbacks through which the payment edit presenter hands the screen the loaded
 * active banks and a saved payment.
 */
package com.miretra.fleetsmarthub.ui.payment.edit

import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.ui.base.BaseView

/**
 * View interface definition for PaymentEdit screen.
 */

interface IPaymentEditView : BaseView {

    fun activeBanksDataReady(banks: ActiveBanks)

    fun createPaymentSuccess(payment: Payment)

    fun updatePaymentSuccess(payment: Payment)
}
