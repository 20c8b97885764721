/*
 * Pairs home data with the time it was captured, so callers can tell when it is stale.
 */
package com.miretra.fleetsmarthub.model

import android.text.format.DateUtils
import java.lang.System.currentTimeMillis

class HomeDataContainer(val homeData: HomeData, private val timestamp: Long){

    fun isHomeDataExpired() : Boolean{
        val currentTime = currentTimeMillis()
        // The check is strictly greater, so data that is exactly one hour old still counts as
        // fresh.
        return currentTime - timestamp > DateUtils.HOUR_IN_MILLIS
    }
}
