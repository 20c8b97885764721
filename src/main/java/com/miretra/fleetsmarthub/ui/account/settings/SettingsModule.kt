/*
 * Dagger binding that supplies SettingsActivity wherever an ISettingsView is injected.
 */
package com.miretra.fleetsmarthub.ui.account.settings

import dagger.Binds
import dagger.Module

@Module
abstract class SettingsModule {
    @Binds
    internal abstract fun bindSettingsActivity(settingsActivity: SettingsActivity): ISettingsView
}
