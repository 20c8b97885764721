/*
 * Account-screen actions the presenter and activity call, on top of BaseView.
 */
package com.miretra.fleetsmarthub.ui.account.account

import com.miretra.fleetsmarthub.ui.base.BaseView

interface IAccountView : BaseView {
    fun showSettings()
    fun doLogOut()
    fun showSupport()
}
