package com.miretra.fleetsmarthub.ui.payment.item

import com.miretra.fleetsmarthub.model.BankAccount

/**
 * Interface for listening events produced from item edit screens.
 */

interface IItemEditActivityListener {

    /**
     * Triggered when the user has selected a bank account for the item edit action.
     *
     * @param bank The selected [BankAccount].
     */
    fun bankAccountSelected(bank: BankAccount)
}
