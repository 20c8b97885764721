package com.miretra.fleetsmarthub.model

/**
 * Holds one page of cards under a single data field.
 */
data class Cards(val data: List<Card>)
