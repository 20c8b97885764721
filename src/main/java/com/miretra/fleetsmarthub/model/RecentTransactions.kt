/*
 * Groups posted and pending transactions; either list may be null rather than empty.
 */
package com.miretra.fleetsmarthub.model

data class RecentTransactions(val postedTransactions: List<Transaction>?,
                              val pendingTransactions: List<Transaction>?)
