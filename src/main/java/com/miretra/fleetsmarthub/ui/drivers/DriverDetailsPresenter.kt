/*
 * Sends a driver's new phone number to the repository and reports the outcome to
 * IDriverDetailsView. The loading view is shown before the request and hidden on both success and
 * error. The result is observed on the main thread, so the view callbacks run on the UI thread.
 */
package com.miretra.fleetsmarthub.ui.drivers

import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.repository.DriversRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class DriverDetailsPresenter
@Inject
constructor(
    sessionManager: SessionManager,
    val userManager: UserDataManager,
    private val driversRepository: DriversRepository,
    private val iView: IDriverDetailsView
    ) :
    BasePresenter(sessionManager) {

    // The activity and its adapter both use this to change what the phone row offers.
    fun isClassicAccount() = userManager.isClassicUser()


    fun updatePhone(driver: Driver, phone: String) {
        val accountId = userManager.user.company.accountId
        // With a null promptId nothing is sent: no loading view, no callback.
        driver.promptId?.let {
            iView.showLoadingView()
            subscribe(
                driversRepository.updateDriverPhone(
                    driver.driverId,
                    accountId,
                    it,
                    phone
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Subscriber<Driver>() {
                        override fun onError(e: Throwable) {
                            iView.hideLoadingView()
                            iView.onGeneralError(e)
                        }

                        override fun onNext(driver: Driver) {
                            iView.hideLoadingView()
                            // Reports the number in the driver the server returned, not the number
                            // that was sent.
                            iView.phoneUpdateSucceeded(driver.cellPhoneNumber)
                        }

                    })
            )
        }

    }
}
