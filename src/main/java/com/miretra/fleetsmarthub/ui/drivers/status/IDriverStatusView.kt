/*
 * View for the driver status screen; updateView receives the driver returned by a successful
 * change.
 */
package com.miretra.fleetsmarthub.ui.drivers.status

import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.ui.base.BaseView

interface IDriverStatusView: BaseView {
    fun updateView(driver : Driver)
}
