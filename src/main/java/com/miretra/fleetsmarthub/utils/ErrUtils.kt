package com.miretra.fleetsmarthub.utils

import com.miretra.fleetsmarthub.model.ServerError
import com.miretra.fleetsmarthub.network.RetrofitError

object ErrUtils {

    /**
     * Returns the ServerError held in the error body of a failed call. Gives null when the failure
     * is not a RetrofitError with a response (network, conversion and unexpected errors carry
     * none), or when the body cannot be read as a ServerError.
     */
    fun tryGetParsedError(e: Throwable): ServerError? {
        if (e !is RetrofitError) {
            return null
        }
        return try {
            e.getErrorBodyAs(ServerError::class.java)
        } catch (ex: Exception) {
            null
        }
    }
}
