/*
 * Pairs combined transaction data with the time it was stored, so callers can check whether it is
 * older than one hour and should be reloaded.
 */
package com.miretra.fleetsmarthub.model

import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData

class TransactionsDataContainer(
    val combinedTransactionData: CombinedTransactionData,
    private val timestamp: Long
) {

    fun isTransactionsDataExpired(): Boolean {
        val millisInHour = 1000 * 60 * 60
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater than, so 3,600,000 ms elapsed is still fresh and 3,600,001
        // ms is expired.
        if (currentTime - timestamp > millisInHour) {
            return true
        }
        return false
    }

}
