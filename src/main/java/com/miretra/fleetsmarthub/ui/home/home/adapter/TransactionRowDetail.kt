/*
 * Mutable row model for the transaction list: the view type, the transaction and a pending flag.
 */
package com.miretra.fleetsmarthub.ui.home.home.adapter

import com.miretra.fleetsmarthub.model.Transaction

class TransactionRowDetail(val viewType: Int) {
    var transaction: Transaction? = null
    var isTransactionPending: Boolean = false
    var brand: String = ""
}
