package com.miretra.fleetsmarthub.model

/**
 * updateType values sent in a ReissueRequest.
 */
object CardUpdateType {
    const val REISSUE = "REISSUE"
}
