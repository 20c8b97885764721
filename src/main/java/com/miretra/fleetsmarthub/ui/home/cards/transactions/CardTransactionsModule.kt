/*
 * Dagger binding that supplies CardTransactionsActivity wherever ICardTransactionsView is
 * injected.
 */
package com.miretra.fleetsmarthub.ui.home.cards.transactions

import dagger.Binds
import dagger.Module

@Module
abstract class CardTransactionsModule {
    @Binds
    internal abstract fun bindCardTransactionsActivity(cardTransactionsActivity: CardTransactionsActivity): ICardTransactionsView
}
