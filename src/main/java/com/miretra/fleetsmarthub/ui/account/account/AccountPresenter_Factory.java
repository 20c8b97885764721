/*
 * Builds AccountPresenter instances for Dagger from five providers: context, web service, session
 * manager, account view and user data manager. Their values go straight into the presenter's
 * constructor. Each get() reads every provider once and creates a new presenter through
 * newAccountPresenter, so no presenter is cached here. create and newAccountPresenter are the
 * static forms for building the factory and for building a presenter from values already resolved.
 */
package com.miretra.fleetsmarthub.ui.account.account;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The view is injected like any other dependency, so get() can only succeed if the graph can
   * supply an IAccountView.
   */
  private final Provider<IAccountView> iViewProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public AccountPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<IAccountView> iViewProvider, Provider<UserDataManager> userDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    // A new AccountPresenter is constructed on every call, using the values the providers return
    // at that time.
    return newAccountPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userDataManagerProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<IAccountView> iViewProvider, Provider<UserDataManager> userDataManagerProvider) {
    return new AccountPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, iViewProvider, userDataManagerProvider);
  }

  public static AccountPresenter newAccountPresenter(Context context, WebService webService,
      SessionManager sessionManager, IAccountView iView, UserDataManager userDataManager) {
    // Arguments follow the presenter constructor's order; a change to that constructor needs a
    // matching change here and in get.
    return new AccountPresenter(context, webService, sessionManager, iView, userDataManager);
  }
}
