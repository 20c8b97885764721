/*
 * Passes the session manager to the base presenter and exposes the user data manager, which the
 * activity reads to fill the support email.
 */
package com.miretra.fleetsmarthub.ui.account.support

import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import javax.inject.Inject

class SupportPresenter @Inject constructor(
        sessionManager: SessionManager,
        val userDataManager: UserDataManager
) : BasePresenter(sessionManager)
