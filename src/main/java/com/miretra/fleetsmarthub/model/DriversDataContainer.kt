package com.miretra.fleetsmarthub.model

class DriversDataContainer(
    val drivers: Drivers,
    private val timestamp: Long
) {

    /**
     * True once more than one hour (3,600,000 ms) has passed since timestamp.
     */
    val isDriversDataExpired: Boolean
        get() = (System.currentTimeMillis() - timestamp) > 60 * 60 * 1000
}
