/*
 * Describes one row in a settings list: a header or an entry whose isChecked state can change in
 * place.
 */
package com.miretra.fleetsmarthub.model

data class SettingsOption(val mainTitle: String?,
                          val subtitle: String?,
                          var isChecked: Boolean,
                          val type: SettingTypes) {
    enum class SettingTypes {HEADER, FINGERPRINT_AUTHENTICATION, NOTIFICATION_AUTHENTICATION}
}
