/*
 * Declares the callbacks a home screen view implements on top of BaseView: render loaded home
 * data, show the unread notification count, handle blocked or allowed payment, and report a load
 * error.
 */
package com.miretra.fleetsmarthub.ui.home.home

import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.HomeData
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.ui.base.BaseView

interface IHomeFragmentView: BaseView {
    fun updateHomeScreenUI(homeData: HomeData)
    fun updateNotificationIcon(unReadNum: Int)
    fun showPaymentNotAllowed(paymentAvailability: PaymentAvailability?)
    fun gotoPaymentCreationView(invoiceSummary: CurrentInvoiceSummary)
    fun showErrorLoadingData()
}
