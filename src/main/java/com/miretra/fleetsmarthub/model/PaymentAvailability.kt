/*
 * Holds flags saying whether a payment may be made and which bank-setup, balance, direct-debit or
 * outstanding-payment messages to show.
 */
package com.miretra.fleetsmarthub.model

data class PaymentAvailability(val makePaymentAllowed: Boolean,
                          val shouldDisplayBankAccountSetupMessage: Boolean,
                          val shouldDisplayCurrentBalanceDueMessage: Boolean,
                          val shouldDisplayDirectDebitEnabledMessage: Boolean,
                          val shouldDisplayOutstandingPaymentMessage: Boolean)
