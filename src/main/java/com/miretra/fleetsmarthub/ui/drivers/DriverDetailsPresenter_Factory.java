/*
 * Creates DriverDetailsPresenter instances from four providers: a SessionManager, a
 * UserDataManager, a DriversRepository and an IDriverDetailsView. get() resolves all four and
 * calls the constructor, and create wraps the providers. newDriverDetailsPresenter builds a
 * presenter from values already in hand. Because the view also comes from a provider, the
 * presenter receives its view at construction.
 */
package com.miretra.fleetsmarthub.ui.drivers;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.repository.DriversRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverDetailsPresenter_Factory implements Factory<DriverDetailsPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<DriversRepository> driversRepositoryProvider;

  /**
   * The view is injected like any other dependency, so whatever binds IDriverDetailsView decides
   * which view this presenter receives.
   */
  private final Provider<IDriverDetailsView> iViewProvider;

  public DriverDetailsPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<IDriverDetailsView> iViewProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.driversRepositoryProvider = driversRepositoryProvider;
    this.iViewProvider = iViewProvider;
  }

  @Override
  public DriverDetailsPresenter get() {
    // Each presenter costs four get() calls, made in constructor order: session manager, user
    // manager, repository, then view. No presenter is kept, so every call returns a new one.
    return new DriverDetailsPresenter(sessionManagerProvider.get(), userManagerProvider.get(), driversRepositoryProvider.get(), iViewProvider.get());
  }

  public static DriverDetailsPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<IDriverDetailsView> iViewProvider) {
    return new DriverDetailsPresenter_Factory(sessionManagerProvider, userManagerProvider, driversRepositoryProvider, iViewProvider);
  }

  public static DriverDetailsPresenter newDriverDetailsPresenter(SessionManager sessionManager,
      UserDataManager userManager, DriversRepository driversRepository,
      IDriverDetailsView iView) {
    return new DriverDetailsPresenter(sessionManager, userManager, driversRepository, iView);
  }
}
