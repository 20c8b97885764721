/*
 * Dagger bindings that make each activity the implementation of its view interface, so presenters
 * asking for IDriverDetailsView or IDriverStatusView receive the activity.
 */
package com.miretra.fleetsmarthub.ui.drivers

import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusActivity
import com.miretra.fleetsmarthub.ui.drivers.status.IDriverStatusView

import dagger.Binds
import dagger.Module

@Module
abstract class DriverModule {

    @Binds
    internal abstract fun bindDriverDetailsActivity(driverDetailsActivity: DriverDetailsActivity): IDriverDetailsView

    @Binds
    internal abstract fun bindDriverStatusActivity(driverStatusActivity: DriverStatusActivity): IDriverStatusView

}
