/*
 * Loads cards page by page from CardsRepository for the current user's company account, keeps the
 * loaded pages in cardCollection and filters that collection locally for search. Each fetch shows
 * the loading view, observes results on the main thread, hides the loading view on success or
 * error and registers the subscription through subscribe. The view receives either a copy of the
 * collection or a newly filtered list, not the mutable list itself.
 */
package com.miretra.fleetsmarthub.ui.home.cards

import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.repository.CardsRepository
import com.miretra.fleetsmarthub.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CardsFragmentPresenter @Inject constructor(private val iView: ICardsFragmentView,
                                                 private val cardsRepository: CardsRepository,
                                                 val userManager: UserDataManager
) : BasePresenter() {
    /**
     * Grows with each non-refresh page and is replaced on refresh; search reads only this list, so
     * filtering covers just the pages loaded so far.
     */
    var cardCollection: MutableList<Card> = mutableListOf()

    fun fetchCards(refresh: Boolean = false, pageNumber: Int, pageSize: Int) {
        val companyId = userManager.user.company.accountId
        iView.showLoadingView()
        if (refresh) {
            // A refresh throws away the pages loaded so far once page 0 arrives, and always asks
            // for page 0, so pageNumber is ignored here.
            val disposable = cardsRepository.refreshCards(companyId, 0, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Subscriber<Cards>() {
                        override fun onNext(cards: Cards) {
                            iView.hideLoadingView()
                            cardCollection = mutableListOf()
                            cardCollection.addAll(cards.data)
                            iView.updateCardsList(cardCollection.toList())
                        }

                        override fun onError(e: Throwable) {
                            iView.hideLoadingView()
                        }
                    })
            subscribe(disposable)
        } else {
            // Uses the same repository call as a refresh, but with the requested page, and appends
            // its data, so fetching the same page twice adds its cards twice.
            val disposable = cardsRepository.refreshCards(companyId, pageNumber, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Subscriber<Cards>() {
                        override fun onNext(cards: Cards) {
                            iView.hideLoadingView()
                            cardCollection.addAll(cards.data)
                            iView.updateCardsList(cardCollection.toList())
                        }

                        override fun onError(e: Throwable) {
                            iView.hideLoadingView()
                        }
                    })
            subscribe(disposable)
        }
    }

    fun filterCards(filterString: String?) {
        // A null query becomes the empty string, and contains("") is true for any non-null text,
        // so a cleared search returns every card with at least one non-null field.
        val filter = filterString ?: ""
        val filteredList = cardCollection.filter { card ->
            matchesFilter(card, filter)
        }
        iView.updateCardsList(filteredList)
    }

    private fun matchesFilter(card: Card, filter: String): Boolean {
        // Each field is matched case-insensitively as a substring, and a null field counts as no
        // match; for example, the filter "ab1" matches the embossed number "XAB123".
        val cardNumberMatch = card.embossedCardNumber?.contains(filter, true) ?: false
        val embossing1Match = card.embossingValue1?.contains(filter, true) ?: false
        val embossing2Match = card.embossingValue2?.contains(filter, true) ?: false
        val embossing3Match = card.embossingValue3?.contains(filter, true) ?: false
        return (cardNumberMatch || embossing1Match || embossing2Match || embossing3Match)
    }
}
