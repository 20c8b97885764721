/*
 * Callbacks the login presenter uses to report a failed or successful login.
 */
package com.miretra.fleetsmarthub.ui.login

import com.miretra.fleetsmarthub.ui.base.BaseView

interface ILoginView : BaseView {
    fun handleBadLogin(title: String, msg: String)
    fun handleGoodLogin(encryptedCreds: String)
}
