/*
 * Dagger binding that supplies PaymentEditActivity wherever IPaymentEditView is injected, such as
 * the presenter's constructor.
 */
package com.miretra.fleetsmarthub.ui.payment.edit

import dagger.Binds
import dagger.Module

/**
 * Provides [PaymentEditActivity] view target.
 */

@Module
abstract class PaymentEditModule {

    @Binds
    internal abstract fun bindPaymentEditActivity(paymentEditActivity: PaymentEditActivity): IPaymentEditView
}
