/*
 * Registers each activity that dagger.android may inject through the activity injector. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for that activity type
 * and put its factory into the map that SmartHubApplication's DispatchingAndroidInjector reads.
 * The modules listed on a method are installed only in that activity's subcomponent, where the
 * activity instance itself is also bound. An activity missing from this list fails at injection
 * time, because the dispatcher has no factory for its class. The methods are never called; only
 * their return types and annotations matter.
 */
package com.miretra.fleetsmarthub.app.di

import com.miretra.fleetsmarthub.ui.account.account.AccountActivity
import com.miretra.fleetsmarthub.ui.account.account.AccountModule
import com.miretra.fleetsmarthub.ui.account.settings.SettingsActivity
import com.miretra.fleetsmarthub.ui.account.settings.SettingsModule
import com.miretra.fleetsmarthub.ui.account.support.SupportActivity
import com.miretra.fleetsmarthub.ui.account.support.SupportModule
import com.miretra.fleetsmarthub.ui.drivers.DriverDetailsActivity
import com.miretra.fleetsmarthub.ui.drivers.DriverModule
import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusActivity
import com.miretra.fleetsmarthub.ui.home.HomeActivity
import com.miretra.fleetsmarthub.ui.home.HomeFragmentProvider
import com.miretra.fleetsmarthub.ui.home.HomeModule
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailActivity
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailModule
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceActivity
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceModule
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusActivity
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusModule
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsModule
import com.miretra.fleetsmarthub.ui.login.LoginActivity
import com.miretra.fleetsmarthub.ui.login.LoginModule
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupActivity
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupModule
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailModule
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListActivity
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListModule
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailActivity
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailModule
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditModule
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditActivity
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditModule
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity
import com.miretra.fleetsmarthub.ui.transaction.TransactionModule
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Installed in AppComponent, so every subcomponent declared here can also use the application-wide
 * singletons from AppModule.
 */
@Module
abstract class ActivityProvider {

    /**
     * The return type picks the class the generated injector is keyed by, and the lookup uses the
     * activity's exact runtime class, so it has to be the concrete activity type.
     */
    @ContributesAndroidInjector(modules = [LoginModule::class])
    internal abstract fun loginActivityInjector(): LoginActivity

    @ContributesAndroidInjector(modules = [NotificationSetupModule::class])
    internal abstract fun notificationSetupActivityInjector(): NotificationSetupActivity

    /**
     * HomeFragmentProvider is installed beside HomeModule, so whatever bindings it declares are
     * reachable only inside HomeActivity's subcomponent.
     */
    @ContributesAndroidInjector(modules = [HomeModule::class, HomeFragmentProvider::class])
    internal abstract fun homeActivityInjector(): HomeActivity

    @ContributesAndroidInjector(modules = [NotificationListModule::class])
    internal abstract fun notificationListActivityInjector(): NotificationListActivity

    @ContributesAndroidInjector(modules = [CardTransactionsModule::class])
    internal abstract fun cardTransactionsActivityInjector(): CardTransactionsActivity

    @ContributesAndroidInjector(modules = [CardDetailModule::class])
    internal abstract fun cardDetailActivityInjector(): CardDetailActivity

    @ContributesAndroidInjector(modules = [DriverModule::class])
    internal abstract fun driverDetailsActivityInjector(): DriverDetailsActivity

    /**
     * DriverStatusActivity reuses DriverModule; the module is installed twice, once per
     * subcomponent, so nothing it provides is shared between the two driver screens.
     */
    @ContributesAndroidInjector(modules = [DriverModule::class])
    internal abstract fun driverStatusActivityInjector(): DriverStatusActivity

    @ContributesAndroidInjector(modules = [ItemEditModule::class])
    internal abstract fun itemEditActivityInjector(): ItemEditActivity

    @ContributesAndroidInjector(modules = [CardReplaceModule::class])
    internal abstract fun cardReplaceActivityInjector(): CardReplaceActivity

    @ContributesAndroidInjector(modules = [CardStatusModule::class])
    internal abstract fun cardStatusActivityInjector(): CardStatusActivity

    @ContributesAndroidInjector(modules = [NotificationDetailModule::class])
    internal abstract fun notificationDetailActivityInjector(): NotificationDetailActivity

    @ContributesAndroidInjector(modules = [PaymentDetailModule::class])
    internal abstract fun paymentDetailActivityInjector(): PaymentDetailActivity

    @ContributesAndroidInjector(modules = [PaymentEditModule::class])
    internal abstract fun paymentEditActivityInjector(): PaymentEditActivity

    @ContributesAndroidInjector(modules = [AccountModule::class])
    internal abstract fun accountActivityInjector(): AccountActivity

    @ContributesAndroidInjector(modules = [SettingsModule::class])
    internal abstract fun settingsActivityInjector(): SettingsActivity

    @ContributesAndroidInjector(modules = [SupportModule::class])
    internal abstract fun supportActivityInjector(): SupportActivity

    @ContributesAndroidInjector(modules = [TransactionModule::class])
    internal abstract fun transactionActivityInjector(): TransactionActivity

    @ContributesAndroidInjector(modules = [TransactionModule::class])
    internal abstract fun transactionDetailsActivityInjector(): TransactionDetailsActivity

    /**
     * TransactionModule is likewise installed in three separate subcomponents, for
     * TransactionActivity, TransactionDetailsActivity and DriverTransactionListActivity.
     */
    @ContributesAndroidInjector(modules = [TransactionModule::class])
    internal abstract fun driverTransactionListActivityInjector(): DriverTransactionListActivity
}
