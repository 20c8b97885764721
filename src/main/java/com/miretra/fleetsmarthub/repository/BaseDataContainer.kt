package com.miretra.fleetsmarthub.repository

/**
 * Base class for data container which will cache repository's data
 * for specified amount of time after which data will be considered expired
 */
open class BaseDataContainer(data: Any?) {

    /**
     * 300,000 ms.
     */
    private val DATA_EXPIRATION_TIME = 5 * 60 * 1000 // 5 minutes

    private var timeStamp: Long = 0

    var pageDataAvailable: Boolean = true

    /**
     * Null data leaves timeStamp at 0, so the container is expired from creation.
     */
    init {
        if (data != null) {
            timeStamp = System.currentTimeMillis()
        }
    }

    fun isDataExpired(): Boolean {
        val now = System.currentTimeMillis()
        // A container stamped at t is still fresh at t+300000 and expires at t+300001.
        return (now - timeStamp) > DATA_EXPIRATION_TIME
    }

}
