package com.miretra.fleetsmarthub.model

/**
 * Wraps a mutable list of drivers in a single data field.
 */
data class Drivers(val data: MutableList<Driver>)
