/*
 * Holds one page of transactions alongside the total result count.
 */
package com.miretra.fleetsmarthub.model

data class Transactions(
    val data: List<Transaction>,
    val totalResults: Int
)
