/*
 * Requests the next page when a linear list scrolls near its end. It tracks the item count last
 * seen and a loading flag so one request is made per page. A drop in the count is treated as a
 * reset back to startingPageIndex.
 */
package com.miretra.fleetsmarthub.ui.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollingListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var startingPageIndex = 0
    var currentPage = 0
    var previousTotalItemCount = 0
    var loading = false
    val visibleThreshold = 5

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.getItemCount()

        // Fewer items than before means the data was replaced. Loading stays true only if the list
        // is now empty, waiting for a refill.
        if(totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount

            loading = totalItemCount == 0

        }

        // The count grew while loading, so the requested page has arrived.
        if(loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: with 20 items and the last visible at 16, 16+5=21>20, so a load starts. At 14,
        // 19 is not above 20. On an empty list, -1+5>0, so the first page is requested.
        if(!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(lastVisibleItemPosition)
        }
    }

    abstract fun onLoadMore(lastItemPosition: Int)

    /**
     * Returns the largest position in the array, or 0 when it is empty.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxPosition = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxPosition = lastVisibleItemPositions[i]
            }
            else if (lastVisibleItemPositions[i] > maxPosition) {
                maxPosition = lastVisibleItemPositions[i]
            }
        }
        return maxPosition
    }
}
