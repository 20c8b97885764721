/*
 * Dagger module that supplies LoginActivity wherever an ILoginView is injected.
 */
package com.miretra.fleetsmarthub.ui.login

import dagger.Binds
import dagger.Module

@Module
abstract class LoginModule {

    @Binds
    internal abstract fun bindLoginActivity(loginActivity: LoginActivity): ILoginView

}
