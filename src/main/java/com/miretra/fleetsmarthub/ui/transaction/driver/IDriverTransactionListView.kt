/*
 * Callbacks through which the presenter hands first-load and later-page results to its screen.
 */
package com.miretra.fleetsmarthub.ui.transaction.driver

import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.ui.base.BaseView

interface IDriverTransactionListView : BaseView {
    fun updateView(t: CombinedTransactionData)

    fun appendTransactionHistory(t: Transactions)
}
