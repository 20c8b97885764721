/*
 * Gson body for device registration. channelId is sent as deviceIdentification and os as
 * operatingSystem, and only channelId is nullable.
 */
package com.miretra.fleetsmarthub.network.requests

import com.google.gson.annotations.SerializedName

class RegisterRequest(
    @SerializedName("deviceIdentification")
    val channelId: String?,
    @SerializedName("operatingSystem")
    val os: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("territory")
    val territory: String)
