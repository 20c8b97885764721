/*
 * Dagger binding that supplies CardStatusActivity wherever ICardStatusView is injected, such as
 * into the presenter.
 */
package com.miretra.fleetsmarthub.ui.home.cards.status

import dagger.Binds
import dagger.Module

@Module
abstract class CardStatusModule {

    @Binds
    internal abstract fun bindCardStatusActivity(cardStatusActivity: CardStatusActivity): ICardStatusView
}
