/*
 * Holds pending and posted transactions together for one list update.
 */
package com.miretra.fleetsmarthub.ui.transaction.driver

import com.miretra.fleetsmarthub.model.Transactions

class CombinedTransactionData(val pendingTransactions: Transactions, val postedtransactions: Transactions)
