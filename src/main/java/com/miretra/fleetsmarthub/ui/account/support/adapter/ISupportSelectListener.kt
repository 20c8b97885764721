/*
 * Callback through which a support row reports which adapter position was tapped.
 */
package com.miretra.fleetsmarthub.ui.account.support.adapter

interface ISupportSelectListener {
    fun getActivityForNavigation(pos : Int)
}
