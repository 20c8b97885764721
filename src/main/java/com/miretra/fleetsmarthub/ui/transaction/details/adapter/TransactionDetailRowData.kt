/*
 * Carries one list row: its view type, its source transaction, and label/value texts that header
 * rows leave empty.
 */
package com.miretra.fleetsmarthub.ui.transaction.details.adapter

import com.miretra.fleetsmarthub.model.Transaction

class TransactionDetailRowData(val viewType: Int,
                               val transaction: Transaction) {
    var leftText: String = ""
    var rightText: String = ""

}
