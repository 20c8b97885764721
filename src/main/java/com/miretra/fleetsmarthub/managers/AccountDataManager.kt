/*
 * Holds the current account in memory until clear() resets it to null.
 */
package com.miretra.fleetsmarthub.managers

import com.miretra.fleetsmarthub.model.Account

class AccountDataManager {
    var thisAccount: Account? = null

    fun clear() {
        this.thisAccount = null
    }
}
