/*
 * Declares the view contract for the transaction details screen, adding nothing to BaseView.
 */
package com.miretra.fleetsmarthub.ui.transaction.details

import com.miretra.fleetsmarthub.ui.base.BaseView

interface ITransactionDetailsView : BaseView
