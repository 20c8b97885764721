/*
 * Declares the call through which the presenter hands the fragment cards to show.
 */
package com.miretra.fleetsmarthub.ui.home.cards

import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.ui.base.BaseView

interface ICardsFragmentView : BaseView {
    fun updateCardsList(cards: List<Card>)
}
