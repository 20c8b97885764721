/*
 * Loads drivers page by page for the signed-in user's account and filters the loaded drivers for
 * search. fetchDrivers resets driverCollection on page 0, shows loading, and appends each page
 * that arrives before sending a copy of the whole collection to the view. filterDrivers works only
 * on this in-memory collection and never calls the repository.
 */
package com.miretra.fleetsmarthub.ui.home.drivers

import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.repository.DriversRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class DriversFragmentPresenter @Inject constructor(
    sessionManager: SessionManager,
    private val iView: IDriversFragmentView,
    private val driversRepository: DriversRepository,
    val userManager: UserDataManager
) : BasePresenter(sessionManager) {

    var driverCollection: MutableList<Driver> = ArrayList()

    fun fetchDrivers(pageNumber: Int, pageSize: Int) {
        if (pageNumber == 0) {
            // A fresh list keeps a reload from appending to earlier results.
            driverCollection = ArrayList()
        }
        val accountId = userManager.user.company.accountId
        iView.showLoadingView()
        // Results are observed on the main thread because the callbacks update the view.
        val disposable = driversRepository.getDrivers(accountId, pageSize, pageNumber).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : Subscriber<Drivers>() {
            // The collection is left unchanged and the view shows the error.
            override fun onError(e: Throwable) {
                iView.hideLoadingView()
                iView.onGeneralError(e)
            }

            override fun onNext(drivers: Drivers) {
                iView.hideLoadingView()
                driverCollection.addAll(drivers.data)
                // toList sends a snapshot, so later pages added to driverCollection do not change
                // the list the view already holds.
                iView.updateDriversList(driverCollection.toList())
            }
        })
        subscribe(disposable)
    }

    fun filterDrivers(input: String?) {
        // A null query becomes "", which every non-null name contains, so all drivers with a name
        // or id pass.
        val search = input ?: ""
        iView.updateDriversList(driverCollection.filter { filtered(it, search) })
    }

    /**
     * Case-insensitive substring match on first name, last name or promptId, with null fields
     * never matching. For example, "SMI" matches last name "Smith".
     */
    private fun filtered(driver: Driver, filter:String) : Boolean {
        val isFirstnameOk = driver.firstName?.contains(filter, true) ?: false
        val isLastnameOk =  driver.lastName?.contains(filter, true) ?: false
        val idOk = driver.promptId?.contains(filter, true) ?:false
        return isFirstnameOk || isLastnameOk || idOk
    }
}
