/*
 * View contract for the account support screen's navigation and logout actions.
 */
package com.miretra.fleetsmarthub.ui.account.support

import com.miretra.fleetsmarthub.ui.base.BaseView

interface ISupportView : BaseView {
    fun showSettings()
    fun showSupport()
    fun doLogOut()
}
