/*
 * Builds DriverStatusPresenter instances from four providers: the session manager, the user data
 * manager, the drivers repository and the driver status view. get resolves each provider at call
 * time and passes the values by position to the presenter constructor. create only wraps the
 * providers, and newDriverStatusPresenter takes ready-made dependencies and calls the same
 * constructor without any provider.
 */
package com.miretra.fleetsmarthub.ui.drivers.status;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.repository.DriversRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverStatusPresenter_Factory implements Factory<DriverStatusPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<DriversRepository> driversRepositoryProvider;

  private final Provider<IDriverStatusView> iViewProvider;

  public DriverStatusPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<IDriverStatusView> iViewProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.driversRepositoryProvider = driversRepositoryProvider;
    this.iViewProvider = iViewProvider;
  }

  /**
   * Each call asks all four providers again, in constructor argument order, and returns a new
   * presenter; no instance is cached here.
   */
  @Override
  public DriverStatusPresenter get() {
    return new DriverStatusPresenter(sessionManagerProvider.get(), userManagerProvider.get(), driversRepositoryProvider.get(), iViewProvider.get());
  }

  public static DriverStatusPresenter_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<IDriverStatusView> iViewProvider) {
    return new DriverStatusPresenter_Factory(sessionManagerProvider, userManagerProvider, driversRepositoryProvider, iViewProvider);
  }

  /**
   * Use this when the dependencies are already in hand; the result matches get but skips the
   * provider lookups.
   */
  public static DriverStatusPresenter newDriverStatusPresenter(SessionManager sessionManager,
      UserDataManager userManager, DriversRepository driversRepository,
      IDriverStatusView iView) {
    return new DriverStatusPresenter(sessionManager, userManager, driversRepository, iView);
  }
}
