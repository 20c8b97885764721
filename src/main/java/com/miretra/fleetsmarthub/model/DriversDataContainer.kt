/*
 * Pairs drivers with a millisecond timestamp; the data counts as expired once more than an hour
 * has passed since then.
 */
package com.miretra.fleetsmarthub.model

import android.text.format.DateUtils

class DriversDataContainer(
    val drivers: Drivers,
    private val timestamp: Long
) {

    val isDriversDataExpired: Boolean
        get() = (System.currentTimeMillis() - timestamp) > DateUtils.HOUR_IN_MILLIS
}
