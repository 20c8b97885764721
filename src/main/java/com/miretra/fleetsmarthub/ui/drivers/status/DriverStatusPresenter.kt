/*
 * Sends a driver's new status for the signed-in user's company account and passes the outcome back
 * to IDriverStatusView. Loading is shown before the request and hidden on success or error. The
 * response is observed on the main thread, and the subscription is handed to
 * BasePresenter.subscribe.
 */
package com.miretra.fleetsmarthub.ui.drivers.status

import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.repository.DriversRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class DriverStatusPresenter @Inject constructor(
    sessionManager: SessionManager,
    val userManager: UserDataManager,
    private val driversRepository: DriversRepository,
    private val iView: IDriverStatusView
): BasePresenter(sessionManager) {

    fun updateDriverStatus(driver: Driver, toActive : Boolean){
        val accountId = userManager.user.company.accountId
        val driverId = driver.driverId
        // The status goes to the repository as one of two literal strings.
        val driverStatus = if(toActive)  "ACTIVE" else "TERMINATED"
        val promptId = driver.promptId
        // Without a promptId no request can be made, and the view is told of the failure so it
        // shows the status the driver still has.
        if(promptId != null) {
            iView.showLoadingView()
            val sub = driversRepository.updateDriverStatus(accountId, driverId, driverStatus, promptId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : Subscriber<Driver>() {
                    override fun onError(e: Throwable) {
                            iView.hideLoadingView()
                            iView.onGeneralError(e)
                        }

                        override fun onNext(driver : Driver) {
                            iView.hideLoadingView()
                            // The view gets the driver from the response, not the one passed in.
                            iView.updateView(driver)
                        }
                    })
            subscribe(sub)
        } else
            iView.onGeneralError(IllegalStateException("driver $driverId has no promptId"))
    }
}
