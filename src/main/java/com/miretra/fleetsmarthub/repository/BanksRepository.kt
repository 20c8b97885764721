/*
 * Keeps the active-bank list in memory for five minutes after a fetch. getActiveBanks serves the
 * list from memory while it is fresh, and otherwise fetches it and replaces the cache. clear
 * forces the next request to fetch again.
 */
package com.miretra.fleetsmarthub.repository

import com.miretra.fleetsmarthub.model.ActiveBanks
import com.miretra.fleetsmarthub.network.WebService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BanksRepository(val webService: WebService) : IRepository {

    class BanksContainer(val banks: ActiveBanks?) : BaseDataContainer(banks)

    private var data: BanksContainer? = null

    override fun clear() {
        data = null
    }

    fun getActiveBanks(accountId: String): Observable<ActiveBanks?> {
        // concat subscribes to the network only after the cached item fails the filter. For
        // example, a list fetched four minutes ago comes back with no call, while one fetched six
        // minutes ago triggers a fetch.
        return Observable.concat(getFromCache(), getFromNetwork(accountId))
            .filter { result -> !result.isDataExpired() }
            .firstOrError()
            .toObservable()
            .map { data -> data.banks }
    }

    private fun getFromCache(): Observable<BanksContainer> {
        return Observable.create { emitter ->
            data?.let { emitter.onNext(it) } ?: emitter.onNext(BanksContainer(null))
            emitter.onComplete()
        }
    }

    private fun getFromNetwork(accountId: String): Observable<BanksContainer> {
        return webService.getActiveBanks(accountId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { banks ->
                data = BanksContainer(banks)
            }
            .map {
                data
            }
    }
}
