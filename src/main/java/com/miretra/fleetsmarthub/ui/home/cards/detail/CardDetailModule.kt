/*
 * Dagger binding that supplies CardDetailActivity wherever ICardDetailView is injected.
 */
package com.miretra.fleetsmarthub.ui.home.cards.detail

import dagger.Binds
import dagger.Module

@Module
abstract class CardDetailModule {

    @Binds
    internal abstract fun bindCardDetailActivity(cardDetailActivity: CardDetailActivity): ICardDetailView
}
