/*
 * Callbacks the presenter uses, beyond BaseView, to hand the view the first combined page and then
 * each later posted page.
 */
package com.miretra.fleetsmarthub.ui.home.cards.transactions

import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.ui.base.BaseView
import com.miretra.fleetsmarthub.ui.transaction.driver.CombinedTransactionData

interface ICardTransactionsView : BaseView {
    fun addTransactionsInitial(t: CombinedTransactionData)
    fun addMoreTransactionsToList(transactions: Transactions)
}
