/*
 * Plain holder for the header row; the adapter colors it and handles its taps.
 */
package com.miretra.fleetsmarthub.ui.home.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TransactionHeaderViewHolder(view: View) :
    RecyclerView.ViewHolder(view)
