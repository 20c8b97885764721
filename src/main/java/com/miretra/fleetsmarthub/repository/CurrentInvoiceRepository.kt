/*
 * Caches the current invoice summary in memory. getCurrentInvoice returns the cached summary while
 * it is under five minutes old, and otherwise fetches it and replaces the cache; clear empties the
 * cache.
 */
package com.miretra.fleetsmarthub.repository

import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.network.WebService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CurrentInvoiceRepository(val webService: WebService) : IRepository {

    class InvoiceContainer(val invoice: CurrentInvoiceSummary?) : BaseDataContainer(invoice)

    private var data: InvoiceContainer? = null

    override fun clear() {
        data = null
    }

    fun getCurrentInvoice(accountId: String): Observable<CurrentInvoiceSummary?> {
        return Observable.concat(getFromCache(), getFromNetwork(accountId))
            .filter { result -> !result.isDataExpired() }
            .firstOrError()
            .toObservable()
            .map { data -> data.invoice }
    }

    /**
     * Returns the last fetched summary without checking its age, so it can be more than five
     * minutes old. It is null before the first fetch and after clear.
     */
    fun getCurrentInvoiceFromCache(): CurrentInvoiceSummary? {
        return data?.invoice
    }

    private fun getFromCache(): Observable<InvoiceContainer> {
        return Observable.create { emitter ->
            data?.let { emitter.onNext(it) } ?: emitter.onNext(InvoiceContainer(null))
            emitter.onComplete()
        }
    }

    private fun getFromNetwork(accountId: String): Observable<InvoiceContainer> {
        // observeOn moves the cache write and the read of data that follows onto the main thread,
        // and map hands back the container that was just stored.
        return webService.getCurrentInvoice(accountId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { summary ->
                data = InvoiceContainer(summary)
            }
            .map {
                data
            }
    }

}
