/*
 * Produces DriverTransactionListPresenter objects from five providers: Context, web service,
 * session manager, user data manager and the driver transaction list view. The constructor and
 * create only keep the providers. get() resolves all five in parameter order and passes them to
 * newDriverTransactionListPresenter, the one method that invokes the presenter constructor. That
 * static method can also build a presenter directly from existing instances.
 */
package com.miretra.fleetsmarthub.ui.transaction.driver;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverTransactionListPresenter_Factory implements Factory<DriverTransactionListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Named userManagerProvider rather than userDataManagerProvider as in the TransactionPresenter
   * factory, yet it supplies the same UserDataManager type.
   */
  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<IDriverTransactionListView> iViewProvider;

  public DriverTransactionListPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<IDriverTransactionListView> iViewProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.iViewProvider = iViewProvider;
  }

  @Override
  public DriverTransactionListPresenter get() {
    // A failure in any provider aborts construction, and providers after it in the argument list
    // are not queried.
    return newDriverTransactionListPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), userManagerProvider.get(), iViewProvider.get());
  }

  public static DriverTransactionListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<IDriverTransactionListView> iViewProvider) {
    return new DriverTransactionListPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, userManagerProvider, iViewProvider);
  }

  public static DriverTransactionListPresenter newDriverTransactionListPresenter(Context context,
      WebService webService, SessionManager sessionManager, UserDataManager userManager,
      IDriverTransactionListView iView) {
    return new DriverTransactionListPresenter(context, webService, sessionManager, userManager, iView);
  }
}
