/*
 * Gson body that names the target person, account and email address; all three are required,
 * non-null strings.
 */
package com.miretra.fleetsmarthub.network.requests

import com.google.gson.annotations.SerializedName

class SendSystemEmailRequest(
    @SerializedName("targetName")
    val targetName: String,
    @SerializedName("targetAccount")
    val targetAccount: String,
    @SerializedName("targetEmail")
    val targetEmail: String
)
