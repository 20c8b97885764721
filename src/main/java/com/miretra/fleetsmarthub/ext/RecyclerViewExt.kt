/*
 * Attaches a given layout manager and adapter to a RecyclerView in one call.
 */
package com.miretra.fleetsmarthub.ext

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.initRecyclerView(rvLayoutManager: RecyclerView.LayoutManager, rvAdapter: RecyclerView.Adapter<*>) {
    this.layoutManager = rvLayoutManager
    this.adapter = rvAdapter
}
