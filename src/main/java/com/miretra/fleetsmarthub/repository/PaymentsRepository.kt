package com.miretra.fleetsmarthub.repository

import com.miretra.fleetsmarthub.model.Payment
import com.miretra.fleetsmarthub.model.Payments
import com.miretra.fleetsmarthub.network.WebService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.min

class PaymentsRepository constructor(
    val webService: WebService
) : IRepository {

    class PaymentsContainer(val payments: Payments?) : BaseDataContainer(payments)

    private var cacheContainer: PaymentsContainer? = null

    override fun clear() {
        cacheContainer = null
    }

    /**
     * Same cache-then-network order as getDrivers: the network is hit only when the cache item
     * fails the filter.
     */
    fun getPayments(accountId: String, pageSize: Int, pageNumber: Int): Observable<Payments>{
        return getFromCache(pageSize, pageNumber)
            .concatWith(getFromNetwork(accountId, pageSize, pageNumber))
            .filter{
                if(pageNumber == 0) !it.isDataExpired() else it.pageDataAvailable
            }
            .firstOrError()
            .toObservable()
            .map{
                // selected the valid piece of list from cache.
                val size = cacheContainer?.payments?.data?.size ?: 0
                val last = min((pageNumber+1) * pageSize, size)
                val data = cacheContainer?.payments?.data?.subList(pageNumber * pageSize, last)
                if(data != null)
                    // totalResults is the server's count for the whole list, so paging goes on.
                    Payments(data = data, totalResults = cacheContainer?.payments?.totalResults ?: data.size)
                // no list cached (cleared or dropped): the page that the network returned
                else it.payments
            }
    }

    /**
     * A scheduled payment is kept only at index 0: the first cached item, when its status is not
     * "COMPLETE". Returns null for a missing or empty list.
     */
    fun getScheduledPaymentOfCache(): Payment?{
        val data = cacheContainer?.payments?.data
        if(data.isNullOrEmpty())
            return null
        return if(data[0].status!="COMPLETE") data[0] else null
    }

    fun addScheduledPaymentToCache(payment: Payment){
        val cachedPayment = getScheduledPaymentOfCache()
        if(cachedPayment == null)
            // The new scheduled payment goes first so getScheduledPaymentOfCache finds it. Does
            // nothing when nothing is cached.
            cacheContainer?.payments?.data?.add(0,payment)
        else{
            // drop the cached list so it is not used with stale items.
            cacheContainer = PaymentsContainer(null)
        }
    }

    fun updateScheduledPaymentOfCache(payment: Payment){
        val cachedPayment = getScheduledPaymentOfCache()
        if(cachedPayment != null)
            // Overwrites the cached scheduled payment at index 0.
            cacheContainer?.payments?.data?.set(0,payment)
        else{
            // drop the cached list so it is not used with stale items.
            cacheContainer = PaymentsContainer(null)
        }
    }

    fun deleteScheduledPaymentOfCache(){
        val cachedPayment = getScheduledPaymentOfCache()
        if(cachedPayment != null)
            // Removes only the scheduled payment, keeping the rest of the history in order.
            cacheContainer?.payments?.data?.removeAt(0)
        else{
            // drop the cached list so it is not used with stale items.
            cacheContainer = PaymentsContainer(null)
        }
    }

    private fun getFromCache(pageSize: Int, pageNumber: Int): Observable<PaymentsContainer>{
        return Observable.create{
            if(cacheContainer == null)
                // nothing cached: expired for page 0 and, like too few items, unusable for later pages
                it.onNext(PaymentsContainer(null).apply { pageDataAvailable = false })
            else{
                // At least one item of the requested page must be cached. For example, pageSize 10
                // and pageNumber 2 need 21 items.
                if(cacheContainer?.payments?.data?.size?: 0 >= pageNumber * pageSize + 1)
                    it.onNext(cacheContainer!!)
                else
                    // not enough items to fill requested page set pageDataAvailable to false
                    // to make sure it will not be used for pagination.
                    it.onNext(PaymentsContainer(null).apply {
                        pageDataAvailable = false
                    })
            }
            it.onComplete()
        }
    }

    private fun getFromNetwork(accountId: String, pageSize: Int, pageNumber: Int): Observable<PaymentsContainer>{
        // This call takes pageSize before pageNumber.
        return webService.getPaymentHistory(accountId, pageSize, pageNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Page 0 replaces the cache. Later pages append to it, and nothing is appended
                // when nothing is cached.
                if(pageNumber == 0)
                    cacheContainer = PaymentsContainer(it)
                else{
                    // add payments to existing payments list
                    cacheContainer?.payments?.data?.addAll(it.data)
                    // set flag pageDataAvailable to true to make sure it can used for pagination
                    cacheContainer?.pageDataAvailable = true
                }
            }
            .map{
                // with no cached list to add to, the page alone goes on
                cacheContainer?.takeIf { cache -> cache.payments != null } ?: PaymentsContainer(it)
            }
    }
}
