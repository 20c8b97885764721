/*
 * Pairs a row's view type with the driver it shows, for the details adapter.
 */
package com.miretra.fleetsmarthub.ui.drivers.adapter

import com.miretra.fleetsmarthub.model.Driver

class DriverRowData(val viewType: Int, val driver: Driver)
