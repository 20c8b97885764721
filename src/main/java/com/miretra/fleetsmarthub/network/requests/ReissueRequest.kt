/*
 * Gson body for a reissue with three string fields. The companion's DAMAGED, LOST and STOLEN are
 * plain values, and nothing ties reissueReason to them.
 */
package com.miretra.fleetsmarthub.network.requests

import com.google.gson.annotations.SerializedName

class ReissueRequest(
    @SerializedName("updateType")
    val updateType: String,
    @SerializedName("shippingMethodId")
    val shippingMethodId: String,
    @SerializedName("reissueReason")
    val reissueReason: String
) {
    companion object {
        val DAMAGED = "DAMAGED"
        val LOST = "LOST"
        val STOLEN = "STOLEN"
    }
}
