/*
 * Shows a paged, searchable list of drivers with sticky headers and forwards user actions to the
 * presenter. initData asks for page 0, and the scroll listener asks for later pages while no
 * search is active. Each query change sets isSearching and asks the presenter to filter the
 * drivers it has already loaded. The presenter answers through updateDriversList, which hides the
 * list when it is empty or hands the drivers to the adapter. Tapping a row opens the driver
 * details screen.
 */
package com.miretra.fleetsmarthub.ui.home.drivers

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment
import com.miretra.fleetsmarthub.ui.base.InfiniteScrollingListener
import com.miretra.fleetsmarthub.ui.drivers.DriverDetailsActivity
import com.miretra.fleetsmarthub.ui.home.drivers.adapter.DriversRecyclerViewAdapter
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

class DriversFragment : BaseMVPFragment<DriversFragmentPresenter>(), IDriversFragmentView,
    DriversRecyclerViewAdapter.IDriversListCallback, SearchView.OnQueryTextListener {

    private lateinit var adapter: DriversRecyclerViewAdapter
    /**
     * True while the query text is non-blank, and used to stop paging so no new pages are fetched
     * while a filtered list is shown.
     */
    var isSearching = false

    override fun initViews() {
        val layoutManager = LinearLayoutManager(fragmentActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter =
            DriversRecyclerViewAdapter(fragmentActivity, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).initRecyclerView(layoutManager, adapter)


        val decoration = StickyRecyclerHeadersDecoration(adapter)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).addItemDecoration(decoration)
        // Refresh the item decorations and sticky headers once the list has been laid out
        requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).post {
            requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).invalidateItemDecorations()
            decoration.invalidateHeaders()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).addOnScrollListener(
            object : InfiniteScrollingListener(layoutManager) {
                override fun onLoadMore(lastItemPosition: Int) {
                    // Scrolling a filtered list never triggers a page request.
                    if (isSearching) {
                        return
                    }
                    // Uses the same page size as the first load in initData.
                    mPresenter.fetchDrivers(currentPage, DriversRecyclerViewAdapter.PAGE_SIZE)
                }
            }
        )

        requireView().findViewById<SearchView>(R.id.searchview_driver).setOnQueryTextListener(this)
        // An unbounded max width lets the SearchView stretch across the whole toolbar space it is
        // given.
        requireView().findViewById<SearchView>(R.id.searchview_driver).maxWidth = Int.MAX_VALUE
        requireView().findViewById<SearchView>(R.id.searchview_driver)
            .setOnCloseListener {
                // Returning true consumes the close event, so SearchView's default close handling
                // does not run; only the paging block is lifted.
                isSearching = false
                true
            }
    }

    override fun onQueryTextChange(input: String) : Boolean{
        // Whitespace-only input counts as not searching. Clearing the text to "" re-enables
        // paging, and the presenter's filter then matches every loaded driver.
        isSearching = input.isNotBlank()
        mPresenter.filterDrivers(input)
        return true
    }

    /**
     * Filtering already happens on every change, so submit only consumes the event.
     */
    override fun onQueryTextSubmit(input: String) = true

    override fun getLayoutId() = R.layout.fragment_drivers

    override fun initData() {
        // Page 0 also makes the presenter drop any drivers it has collected so far.
        mPresenter.fetchDrivers(0, DriversRecyclerViewAdapter.PAGE_SIZE)
    }

    override fun onGeneralError(error: Throwable) {
        // The throwable is not shown; every failure gets the same generic dialog with a dismiss
        // button and no action.
        WEXDialogManager.showAlertDialogFragment(fragmentActivity,
                getString(R.string.general_error_title),
                getString(R.string.general_error_message),
                getString(R.string.dismiss),
                null)
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun showLoadingView() {
        showProgress(WEXDialogManager.ProgressType.WHITE_TRANSPARENT)
    }

    override fun updateDriversList(drivers: List<Driver>) {
        // An empty result hides the RecyclerView instead of showing an empty list. Any exception
        // while handing drivers to the adapter is printed and hides the list the same way.
        try {
            if (drivers.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).visibility = View.VISIBLE
                adapter.addDriversToTheList(Drivers(drivers.toMutableList()))
            }
        } catch (e:Exception) {
            e.printStackTrace()
            requireView().findViewById<RecyclerView>(R.id.recyclerview_drivers).visibility = View.GONE
        }
    }

    override fun driverRowClicked(driver: Driver) {
       // Opens the details screen for the tapped driver.
       DriverDetailsActivity.startActivity(fragmentActivity, driver)
    }

    /**
     * Exposes the TAG and a factory method for the fragment.
     */
    companion object {

        val TAG = DriversFragment::class.java.canonicalName

        /**
         * Use this method to instantiate the DriversFragment
         */
        fun newInstance(): DriversFragment {
            return DriversFragment()
        }
    }
}
