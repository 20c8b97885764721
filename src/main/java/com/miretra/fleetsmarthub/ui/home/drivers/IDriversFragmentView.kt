/*
 * Contract through which the presenter pushes driver lists to the screen.
 */
package com.miretra.fleetsmarthub.ui.home.drivers

import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.ui.base.BaseView

interface IDriversFragmentView : BaseView {
    fun updateDriversList(drivers: List<Driver>)
}
