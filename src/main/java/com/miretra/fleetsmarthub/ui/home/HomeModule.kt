/*
 * Binds each home screen class to the view interface its presenter asks for. For example, a
 * presenter that needs IHomeActivityView receives the HomeActivity instance. As @Binds methods
 * they have no bodies, and Dagger simply aliases the concrete type to the interface.
 * HomeFragmentProvider installs this module in each fragment subcomponent.
 */
package com.miretra.fleetsmarthub.ui.home

import com.miretra.fleetsmarthub.ui.home.cards.CardsFragment
import com.miretra.fleetsmarthub.ui.home.cards.ICardsFragmentView
import com.miretra.fleetsmarthub.ui.home.drivers.DriversFragment
import com.miretra.fleetsmarthub.ui.home.drivers.IDriversFragmentView
import com.miretra.fleetsmarthub.ui.home.home.HomeFragment
import com.miretra.fleetsmarthub.ui.home.home.IHomeFragmentView
import com.miretra.fleetsmarthub.ui.home.payment.IPaymentFragmentView
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment
import dagger.Binds
import dagger.Module

@Module
internal abstract class HomeModule {

    @Binds
    internal abstract fun bindHomeFragment(homeFragment: HomeFragment): IHomeFragmentView?

    @Binds
    internal abstract fun bindPaymentFragment(paymentFragment: PaymentFragment): IPaymentFragmentView?

    @Binds
    internal abstract fun bindHomeActivity(homeActivity: HomeActivity): IHomeActivityView?

    @Binds
    internal abstract fun bindDriversFragment(driversFragment: DriversFragment): IDriversFragmentView?

    @Binds
    internal abstract fun bindCardsFragment(cardsFragment: CardsFragment): ICardsFragmentView?
}
