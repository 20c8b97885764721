package com.miretra.fleetsmarthub.ui.home.cards.replace

import com.miretra.fleetsmarthub.ui.base.BaseView

/**
 * Implemented by CardReplaceActivity and driven by CardReplacePresenter after a reissue request.
 */
interface ICardReplaceView: BaseView {
    /**
     * Called whenever a card has successfully been ordered for a replacement
     */
    fun cardReissued()
}
