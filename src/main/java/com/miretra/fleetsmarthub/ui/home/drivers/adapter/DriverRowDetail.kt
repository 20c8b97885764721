/*
 * Pairs one driver with the view type the drivers adapter switches on.
 */
package com.miretra.fleetsmarthub.ui.home.drivers.adapter

import com.miretra.fleetsmarthub.model.Driver

class DriverRowDetail(
        val viewType: Int = 0,
        val driver: Driver)
