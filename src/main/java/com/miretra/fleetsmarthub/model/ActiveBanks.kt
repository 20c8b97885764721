/*
 * Wraps a list of BankAccount entries under a single data property.
 */
package com.miretra.fleetsmarthub.model

data class ActiveBanks(
    val data: List<BankAccount>
)
