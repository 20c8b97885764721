/*
 * Presenter for the transaction details screen, built by injection. It passes only the session
 * manager to BasePresenter and keeps the view reference.
 */
package com.miretra.fleetsmarthub.ui.transaction.details

import android.content.Context
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import javax.inject.Inject

class TransactionDetailsPresenter @Inject constructor(
    context: Context,
    webService: WebService,
    sessionManager: SessionManager,
    private val iView: ITransactionDetailsView
) : BasePresenter(sessionManager)
