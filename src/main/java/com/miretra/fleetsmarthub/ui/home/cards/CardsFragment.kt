/*
 * Shows a searchable, paged list of cards in a RecyclerView with sticky headers and leaves all
 * loading and filtering to CardsFragmentPresenter. initData requests page 0 as a refresh, the
 * scroll listener requests later pages while no search is active, and each query change asks the
 * presenter to filter what it already holds. Results come back through updateCardsList. A tapped
 * row opens the card detail screen, whose result can set forceRefresh.
 */
package com.miretra.fleetsmarthub.ui.home.cards

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment
import com.miretra.fleetsmarthub.ui.base.InfiniteScrollingListener
import com.miretra.fleetsmarthub.ui.home.cards.adapter.CardRowDetail
import com.miretra.fleetsmarthub.ui.home.cards.adapter.CardsRVAdapter
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

import kotlinx.android.synthetic.main.fragment_cards.*

class CardsFragment : BaseMVPFragment<CardsFragmentPresenter>(),
        ICardsFragmentView, CardsRVAdapter.ICardListListener, SearchView.OnQueryTextListener {

    companion object {

        val TAG: String? = CardsFragment::class.java.canonicalName

        fun newInstance() = CardsFragment()
    }

    private lateinit var adapter: CardsRVAdapter
    private var forceRefresh: Boolean = false
    // True whenever the query holds non-blank text; a blank query or closing the search view
    // resets it.
    var isSearching = false

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManager(fragmentActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        adapter = CardsRVAdapter(fragmentActivity, this)
        recyclerview_cards.initRecyclerView(linearLayoutManager, adapter)
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        recyclerview_cards.addItemDecoration(headersDecor)
        // Runs after the first layout pass so the decoration recomputes header positions against
        // views that actually exist.
        recyclerview_cards.post {
            recyclerview_cards.invalidateItemDecorations()
            headersDecor.invalidateHeaders()
        }
        recyclerview_cards.addOnScrollListener(object : InfiniteScrollingListener(linearLayoutManager) {
            override fun onLoadMore(lastItemPosition: Int) {
                // Paging is suspended while a search filter is active
                if (isSearching) return
                // currentPage is tracked by InfiniteScrollingListener; a non-refresh fetch appends
                // that page to the cards the presenter already holds.
                mPresenter.fetchCards(pageNumber = currentPage, pageSize = CardsRVAdapter.PAGE_SIZE)
            }
        })
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener {
            isSearching = false
            // Returning true marks the close as handled here, so SearchView skips its default
            // close handling.
            true
        }
        searchView.maxWidth = Integer.MAX_VALUE
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null or blank query turns searching off, and the filter it triggers then matches every
        // card with at least one non-null searchable field.
        isSearching = !(newText.isNullOrBlank())
        doCardSearch(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cards
    }

    override fun initData() {
        mPresenter.fetchCards(true, 0, CardsRVAdapter.PAGE_SIZE)
        forceRefresh = false
    }

    fun doCardSearch(searchText: String?) {
        mPresenter.filterCards(searchText)
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun showLoadingView() {
        showProgress(WEXDialogManager.ProgressType.WHITE_TRANSPARENT)
    }

    override fun updateCardsList(cards: List<Card>) {
        try {
            if (cards.isEmpty()) {
                // An empty result, including a search with no matches, hides the list rather than
                // showing an empty view.
                recyclerview_cards.visibility = View.GONE
            } else {
                // Cards are ordered by status before reaching the adapter; sortedBy returns a new
                // list, so the order of the list passed in is left as it was.
                adapter.addCardsToList(Cards(cards.toMutableList().sortedBy { it.status }))
                recyclerview_cards.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            recyclerview_cards.visibility = View.GONE
        }


    }

    override fun cardRowClicked(rowDetail: CardRowDetail) {
        // 107 is the request code that onActivityResult checks, so the two values must stay equal.
        CardDetailActivity.startActivityForResult(this, rowDetail.card, 107)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            107 ->
                if (resultCode == Activity.RESULT_OK && data != null
                        && data.getBooleanExtra("intent_extra_card_updated", false)) {
                    forceRefresh = true
                }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onGeneralError(error: Throwable) {
    }

}
