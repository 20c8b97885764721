package com.miretra.fleetsmarthub.ui.payment.item

import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.ui.base.BaseView

/**
 * View interface definition for ItemEdit screen.
 */

interface IItemEditView : BaseView {

    /**
     * Receives the active banks to list for selection on the item edit screen.
     */
    fun showActiveBanksData(banks: ActiveBanks)

}
