/*
 * Callbacks through which transaction results reach the list screen: one combined
 * pending-and-posted batch, later pages of transactions, driver or card lists, and a request to
 * empty the list.
 */
package com.miretra.fleetsmarthub.ui.transaction

import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.ui.base.BaseView
import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData

interface ITransactionActivityView: BaseView{

    fun addTransactionsInitial(t: CombinedTransactionData)

    fun addMoreTransactionsToList(transactions: Transactions)

    fun addDriversToList(drivers: Drivers)

    fun addCardsToList(cards: Cards)

    fun clearListView()

}
