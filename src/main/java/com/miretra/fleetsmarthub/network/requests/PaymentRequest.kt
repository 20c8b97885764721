/*
 * Gson body for a payment. The amount is a BigDecimal, which keeps exact decimal values, and
 * scheduledDate carries its time zone.
 */
package com.miretra.fleetsmarthub.network.requests

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime
import java.math.BigDecimal

class PaymentRequest(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("scheduledDate")
    val scheduledDate: ZonedDateTime,
    @SerializedName("bankAccountId")
    val bankAccountId: String
)
