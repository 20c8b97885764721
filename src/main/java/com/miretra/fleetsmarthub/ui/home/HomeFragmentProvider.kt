/*
 * Declares, for Dagger's Android injection, one generated subcomponent for each of the four home
 * tab fragments so that each can be injected. Every subcomponent installs HomeModule, which
 * supplies the view interfaces that the presenters receive.
 */
package com.miretra.fleetsmarthub.ui.home

import com.miretra.fleetsmarthub.ui.home.cards.CardsFragment
import com.miretra.fleetsmarthub.ui.home.drivers.DriversFragment
import com.miretra.fleetsmarthub.ui.home.home.HomeFragment
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeFragmentProvider {

    @ContributesAndroidInjector(modules = [(HomeModule::class)])
    internal abstract fun provideCardsFragment(): CardsFragment

    @ContributesAndroidInjector(modules = [(HomeModule::class)])
    internal abstract fun provideDriversFragment(): DriversFragment

    @ContributesAndroidInjector(modules = [(HomeModule::class)])
    internal abstract fun provideHomeFragment(): HomeFragment

    @ContributesAndroidInjector(modules = [(HomeModule::class)])
    internal abstract fun providePaymentFragment(): PaymentFragment

}
