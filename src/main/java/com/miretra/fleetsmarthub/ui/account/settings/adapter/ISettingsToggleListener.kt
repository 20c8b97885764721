/*
 * Callback through which settings rows report a row's new switch state, identified by adapter
 * position.
 */
package com.miretra.fleetsmarthub.ui.account.settings.adapter

interface ISettingsToggleListener {
    fun toggleSetting(position: Int, isChecked: Boolean)
}
