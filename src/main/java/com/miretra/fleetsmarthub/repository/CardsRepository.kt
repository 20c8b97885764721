/*
 * Caches one page of cards in memory, together with the page number and size it was fetched with.
 * getCards reuses that page only when it is under five minutes old and matches the requested page;
 * otherwise it fetches. refreshCards always goes to the network. Each fetch replaces the cached
 * page, and clear empties it.
 */
package com.miretra.fleetsmarthub.repository

import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.network.WebService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CardsRepository(val webService: WebService) : IRepository {

    class CardsContainer(val cards: Cards?, val pageNumber: Int = 0, val pageSize: Int = 0) : BaseDataContainer(cards)

    private var data: CardsContainer? = null

    override fun clear() {
        data = null
    }

    /**
     * The cache holds whichever page was fetched last. While fresh, it is returned only for that
     * same pageNumber and pageSize.
     */
    fun getCards(
        accountId: String,
        pageNumber: Int,
        pageSize: Int
    ): Observable<Cards?> {
        return Observable.concat(getFromCache(), getFromNetwork(accountId, pageNumber, pageSize))
            .filter { result -> !result.isDataExpired() && result.pageNumber == pageNumber && result.pageSize == pageSize }
            .firstOrError()
            .toObservable()
            .map { data -> data.cards }
    }

    fun refreshCards(
        accountId: String,
        pageNumber: Int,
        pageSize: Int
    ): Observable<Cards?> {
        // The container stored by the fetch was just stamped, so it passes the expiry filter; the
        // page fields are not compared here.
        return getFromNetwork(accountId, pageNumber, pageSize)
            .filter { result -> !result.isDataExpired() }
            .firstOrError()
            .toObservable()
            .map { data -> data.cards }
    }

    private fun getFromCache(): Observable<CardsContainer> {
        return Observable.create { emitter ->
            data?.let { emitter.onNext(it) } ?: emitter.onNext(CardsContainer(null))
            emitter.onComplete()
        }
    }

    private fun getFromNetwork(
        accountId: String,
        pageNumber: Int,
        pageSize: Int
    ): Observable<CardsContainer> {
        // For example, if page 0 of size 20 is cached and page 1 of size 20 is requested, the
        // fetch runs and page 1 replaces page 0 in the cache.
        return webService.fetchCards(accountId, pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cards ->
                data = CardsContainer(cards, pageNumber, pageSize)
            }
            .map {
                data
            }
    }

}
