/*
 * Binds the replace-card activity as the ICardReplaceView that its presenter receives.
 */
package com.miretra.fleetsmarthub.ui.home.cards.replace

import dagger.Binds
import dagger.Module

@Module
internal abstract class CardReplaceModule {

    @Binds
    internal abstract fun bindCardReplaceActivity(cardReplaceActivity: CardReplaceActivity): ICardReplaceView
}
