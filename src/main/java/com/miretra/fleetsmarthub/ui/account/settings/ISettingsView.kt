/*
 * Settings screen view contract; it adds nothing beyond the base view.
 */
package com.miretra.fleetsmarthub.ui.account.settings

import com.miretra.fleetsmarthub.ui.base.BaseView

interface ISettingsView : BaseView
