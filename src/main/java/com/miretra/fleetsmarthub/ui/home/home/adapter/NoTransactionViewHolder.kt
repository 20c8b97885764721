/*
 * Plain holder for the empty-state row; it binds no data.
 */
package com.miretra.fleetsmarthub.ui.home.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NoTransactionViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {}
