/*
 * Lets Dagger supply PaymentDetailActivity wherever IPaymentDetailView is injected, such as the
 * presenter.
 */
package com.miretra.fleetsmarthub.ui.payment

import dagger.Binds
import dagger.Module

@Module
abstract class PaymentDetailModule {

    @Binds
    internal abstract fun bindPaymentDetailActivity(paymentDetailActivity: PaymentDetailActivity) : IPaymentDetailView

}
