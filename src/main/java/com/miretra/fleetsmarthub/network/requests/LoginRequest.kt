package com.miretra.fleetsmarthub.network.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/login. Both fields are sent as typed by the user.
 */
class LoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String
)
