/*
 * Pairs a settings option with the layout id that selects its row.
 */
package com.miretra.fleetsmarthub.ui.account.settings.adapter

import com.miretra.fleetsmarthub.model.SettingsOption

class SettingsRowDetail(
        val viewType: Int = 0,
        val settingsOption: SettingsOption
)
