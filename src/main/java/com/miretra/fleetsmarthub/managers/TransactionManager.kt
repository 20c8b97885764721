/*
 * Holds the cached transactions data. clear nulls it, and SessionManager.logout calls clear.
 */
package com.miretra.fleetsmarthub.managers

import com.miretra.fleetsmarthub.model.TransactionsDataContainer

class TransactionManager {

    var transactionsDataContainer: TransactionsDataContainer? = null

    fun clear() {
        transactionsDataContainer = null
    }
}
