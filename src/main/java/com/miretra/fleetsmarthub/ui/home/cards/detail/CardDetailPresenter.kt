/*
 * Presenter for the card detail screen that answers account-type questions by delegating to
 * UserDataManager. The activity uses these answers to decide which card actions it shows and which
 * ones respond to taps.
 */
package com.miretra.fleetsmarthub.ui.home.cards.detail

import android.content.Context
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import javax.inject.Inject

class CardDetailPresenter @Inject constructor(
	context: Context,
	webService: WebService,
	sessionManager: SessionManager,
	private val iView: ICardDetailView,
	private val userManager: UserDataManager
) : BasePresenter(sessionManager) {

	fun isDistributorAccount(): Boolean = userManager.isDistributorAccount()

	fun isWOLNPAccount(): Boolean = userManager.isWOLNPAccount()
}
