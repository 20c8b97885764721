/*
 * Sends debug messages to logcat under one shared tag.
 */
package com.miretra.fleetsmarthub.utils

import android.util.Log

object Logging {
    private const val TAG = "SmartHub"

    fun LogDebug(message: String) {
        Log.d(TAG, message)
    }
}
