/*
 * View contract the home presenter receives, adding a text-label callback.
 */
package com.miretra.fleetsmarthub.ui.home

import com.miretra.fleetsmarthub.ui.base.BaseView

interface IHomeActivityView : BaseView {
    fun changeTextLabel(text: String)
}
