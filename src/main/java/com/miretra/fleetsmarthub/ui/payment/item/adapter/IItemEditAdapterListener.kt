/*
 * Lets a bank row report the adapter position the user tapped.
 */
package com.miretra.fleetsmarthub.ui.payment.item.adapter

interface IItemEditAdapterListener {
    fun bankRowClicked(position: Int)
}
