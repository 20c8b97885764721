/*
 * Pairs a mutable list of payments with a separately supplied total result count.
 */
package com.miretra.fleetsmarthub.model

data class Payments(val data: MutableList<Payment>,
                    val totalResults: Int)
