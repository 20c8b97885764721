/*
 * Holds one adapter row: its view type and the single item it shows, with the fields for other
 * kinds of row left null.
 */
package com.miretra.fleetsmarthub.ui.transaction.adapter

import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Transaction

//====================================================================================
// TransactionRowDetail Class
//====================================================================================

class TransactionRowDetail(val viewType: Int) {
    /**
     * Set for pending and posted rows; for those rows driver and card stay null.
     */
    var transaction: Transaction? = null
    var isTransactionPending: Boolean = false
    var driver: Driver? = null
    var card: Card? = null
}
