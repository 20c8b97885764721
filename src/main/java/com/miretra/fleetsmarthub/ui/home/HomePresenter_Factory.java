/*
 * Builds HomePresenter instances from six providers: an Android Context, the web service, the
 * session manager, the preference manager, the home activity view and the user data manager. get
 * resolves every provider when called and passes the values by position into the presenter
 * constructor, so each call yields a new presenter. create only wraps the providers, while
 * newHomePresenter accepts already resolved dependencies and calls the same constructor directly.
 */
package com.miretra.fleetsmarthub.ui.home;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceManager> preferencesManagerProvider;

  private final Provider<IHomeActivityView> iViewProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public HomePresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<IHomeActivityView> iViewProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  /**
   * The provider order follows the constructor's parameter order: Context, WebService,
   * SessionManager, PreferenceManager, view, UserDataManager. Because all six types differ,
   * reordering the constructor's parameters would fail to compile rather than silently swap
   * values.
   */
  @Override
  public HomePresenter get() {
    return new HomePresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), preferencesManagerProvider.get(), iViewProvider.get(), userDataManagerProvider.get());
  }

  public static HomePresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<IHomeActivityView> iViewProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new HomePresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, preferencesManagerProvider, iViewProvider, userDataManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the six dependencies, and builds the
   * presenter exactly as get does.
   */
  public static HomePresenter newHomePresenter(Context context, WebService webService,
      SessionManager sessionManager, PreferenceManager preferencesManager,
      IHomeActivityView iView, UserDataManager userDataManager) {
    return new HomePresenter(context, webService, sessionManager, preferencesManager, iView, userDataManager);
  }
}
