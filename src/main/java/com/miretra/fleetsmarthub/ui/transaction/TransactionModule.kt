/*
 * Dagger bindings that satisfy each of the three transaction view interfaces with its concrete
 * activity. A graph that installs this module and already holds the activity instance can supply
 * it wherever the interface is requested. @Binds methods stay abstract, so Dagger generates no
 * bodies for them.
 */
package com.miretra.fleetsmarthub.ui.transaction

import com.miretra.fleetsmarthub.ui.transaction.details.ITransactionDetailsView
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity
import com.miretra.fleetsmarthub.ui.transaction.driver.IDriverTransactionListView

import dagger.Binds
import dagger.Module

@Module
abstract class TransactionModule {
    @Binds
    internal abstract fun bindTransactionActivity(transactionActivity: TransactionActivity): ITransactionActivityView

    @Binds
    internal abstract fun bindDriverTransactionListActivity(driverTransactionListActivity: DriverTransactionListActivity): IDriverTransactionListView

    @Binds
    internal abstract fun bindTransactionDetailsActivity(transactionDetailsActivity: TransactionDetailsActivity): ITransactionDetailsView

}
