/*
 * Builds LoginPresenter instances from six dependencies, each supplied by its own provider. get
 * resolves the providers in constructor-parameter order (context, web service, view, user data
 * manager, account manager, preference manager) and passes the results straight to the
 * LoginPresenter constructor. Every get call therefore returns a new presenter, even when the
 * providers themselves hand back shared objects. create wraps the constructor for callers that
 * hold providers. newLoginPresenter builds a presenter from values that are already resolved,
 * without touching any provider.
 */
package com.miretra.fleetsmarthub.ui.login;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.AccountDataManager;
import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WebService> webServiceProvider;

    /**
     * Supplies the ILoginView the presenter talks to; it is resolved afresh on each get, so its
     * binding decides which view a new presenter is tied to.
     */
    private final Provider<ILoginView> iViewProvider;

    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<AccountDataManager> accountManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    public LoginPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<ILoginView> iViewProvider,
            Provider<UserDataManager> userDataManagerProvider,
            Provider<AccountDataManager> accountManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        this.contextProvider = contextProvider;
        this.webServiceProvider = webServiceProvider;
        this.iViewProvider = iViewProvider;
        this.userDataManagerProvider = userDataManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Java evaluates these arguments left to right, so if one provider throws, the later
        // providers are never asked and no presenter is built.
        return new LoginPresenter(
                contextProvider.get(),
                webServiceProvider.get(),
                iViewProvider.get(),
                userDataManagerProvider.get(),
                accountManagerProvider.get(),
                preferenceManagerProvider.get());
    }

    public static LoginPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<ILoginView> iViewProvider,
            Provider<UserDataManager> userDataManagerProvider,
            Provider<AccountDataManager> accountManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        return new LoginPresenter_Factory(
                contextProvider,
                webServiceProvider,
                iViewProvider,
                userDataManagerProvider,
                accountManagerProvider,
                preferenceManagerProvider);
    }

    public static LoginPresenter newLoginPresenter(
            Context context,
            WebService webService,
            ILoginView iView,
            UserDataManager userDataManager,
            AccountDataManager accountManager,
            PreferenceManager preferenceManager) {
        // Ignores the stored providers; the caller must already hold all six values.
        return new LoginPresenter(
                context, webService, iView, userDataManager, accountManager, preferenceManager);
    }
}
