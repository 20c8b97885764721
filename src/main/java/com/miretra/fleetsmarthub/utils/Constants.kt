package com.miretra.fleetsmarthub.utils

object Constants {

    /**
     * Sent back from PaymentDetailActivity as a Serializable extra to say what happened to the
     * payment.
     */
    enum class PaymentChangeType {
        EDIT_PAYMENT,
        CANCEL_PAYMENT
    }
}
