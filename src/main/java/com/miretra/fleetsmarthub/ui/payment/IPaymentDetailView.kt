/*
 * Contract for the screen the presenter notifies once a scheduled payment's cancellation succeeds.
 */
package com.miretra.fleetsmarthub.ui.payment

import com.miretra.fleetsmarthub.ui.base.BaseView

interface IPaymentDetailView: BaseView {
    fun paymentIsCancelled()
}
