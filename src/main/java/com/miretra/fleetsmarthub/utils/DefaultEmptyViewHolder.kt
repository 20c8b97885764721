package com.miretra.fleetsmarthub.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Blank row for view types an adapter does not know, inflated from
 * R.layout.default_empty_view_holder_layout. Nothing is bound.
 */
class DefaultEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
