package com.miretra.fleetsmarthub.repository

import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.network.WebService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.min

class DriversRepository constructor(
    val webService: WebService
) : IRepository {

    class DriversContainer(val drivers: Drivers?) : BaseDataContainer(drivers)

    private var cacheContainer: DriversContainer? = null

    override fun clear() {
        cacheContainer = null
    }

    /**
     * The cache is tried first. The network request is subscribed only if the cache item fails the
     * filter, since firstOrError stops at the first match.
     */
    fun getDrivers(accountId: String, pageSize: Int, pageNumber: Int): Observable<Drivers> {
        return getListFromCache(pageSize, pageNumber)
            .concatWith(getListFromNetwork(accountId, pageSize, pageNumber))
            .filter{
                // Page 0 needs data that is not expired; later pages need the cache to already
                // hold items for that page.
                if(pageNumber == 0) !it.isDataExpired() else it.pageDataAvailable
            }
            .firstOrError()
            .toObservable()
            .map{
                // The page is cut from the whole cached list, not from the emitted item. For
                // example, pageSize 20, pageNumber 2 and 45 cached items give subList(40, 45).
                // With nothing cached, the emitted page is returned as it came.
                val size = cacheContainer?.drivers?.data?.size ?: 0
                val last = min((pageNumber+1) * pageSize, size)
                val data = cacheContainer?.drivers?.data?.subList(pageNumber * pageSize, last)
                if(data != null)
                    Drivers(data = data)
                else it.drivers
            }
    }

    fun updateDriverStatus(accountId: String, driverId: String,
                           newStatus: String, promptId: String): Observable<Driver> {

        return webService.updateDriverStatus(accountId, driverId, newStatus, promptId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // replace the matching driver in the cached drivers list
                updateCachedDriver(it)
            }
    }

    fun updateDriverPhone(driverId: String, accountId: String,
                           promptId: String, phone: String): Observable<Driver> {

        return webService.updateDriverPhone(driverId, accountId, promptId, phone)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // replace the matching driver in the cached drivers list
                updateCachedDriver(it)
            }
    }

    /**
     * Matches on promptId and replaces every cached driver sharing it. Does nothing when nothing
     * is cached.
     */
    private fun updateCachedDriver(updatedDriver: Driver) {
        cacheContainer?.drivers?.data?.forEachIndexed { index, driver ->
            if (driver.promptId == updatedDriver.promptId) {
                cacheContainer?.drivers?.data?.set(index, updatedDriver)
            }
        }
    }

    private fun getListFromCache(pageSize: Int, pageNumber: Int): Observable<DriversContainer> {
        return Observable.create { emitter ->
            if (cacheContainer == null){
                // Fails both filters (expired for page 0, no page data for later pages), so the
                // network is asked.
                emitter.onNext(DriversContainer(null).apply { pageDataAvailable = false })
            }else {
                // At least one item of the requested page must be cached. For example, pageSize 20
                // and pageNumber 1 need 21 items.
                if (cacheContainer?.drivers?.data?.size?:0 >= pageNumber * pageSize + 1) {
                    emitter.onNext(cacheContainer!!)
                } else {
                    // not enough items to fill requested page set pageDataAvailable to false
                    // to make sure it will not be used for pagination.
                    emitter.onNext(DriversContainer(null).apply {
                        pageDataAvailable = false
                    })
                }
            }
            emitter.onComplete()
        }
    }

    private fun getListFromNetwork(accountId: String, pageSize: Int, pageNumber: Int): Observable<DriversContainer> {
        return webService.fetchDrivers(accountId, pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { drivers ->
                if(pageNumber == 0)
                    // Page 0 replaces the cache, so later pages append to this fresh list.
                    cacheContainer = DriversContainer(drivers = drivers)
                else{
                    // add drivers to existing drivers list
                    cacheContainer?.drivers?.data?.addAll(drivers.data)
                    // set flag pageDataAvailable to true to make sure it can used for pagination
                    cacheContainer?.pageDataAvailable = true
                }
            }
            .map {
                // Emits the whole cache so the filter and the slicing see every page loaded so
                // far. With nothing cached (a later page after clear) it emits this page alone.
                cacheContainer ?: DriversContainer(drivers = it)
            }
    }
}
