/*
 * Adds the callback through which the presenter pushes a card's confirmed status.
 */
package com.miretra.fleetsmarthub.ui.home.cards.status

import com.miretra.fleetsmarthub.ui.base.BaseView

interface ICardStatusView : BaseView {
    fun updateRadioButtonCheckedStatus(status: String)
}
