/*
 * Dagger binding that supplies AccountActivity wherever AccountPresenter needs IAccountView.
 */
package com.miretra.fleetsmarthub.ui.account.account

import dagger.Binds
import dagger.Module

@Module
abstract class AccountModule {
    @Binds
    internal abstract fun bindAccountActivity(accountActivity: AccountActivity): IAccountView
}
