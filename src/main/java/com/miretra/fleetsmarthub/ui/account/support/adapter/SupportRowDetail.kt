/*
 * Pairs a SupportOption with the layout id used as its view type.
 */
package com.miretra.fleetsmarthub.ui.account.support.adapter

import com.miretra.fleetsmarthub.model.SupportOption

class SupportRowDetail(viewType: Int = 0, val supportOption: SupportOption) {
    val viewType = viewType
}
