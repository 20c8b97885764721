/*
 * Builds DriversFragmentPresenter instances from providers for the session manager, the drivers
 * view, a DriversRepository and the user data manager. get resolves the four providers at the
 * moment of the call and passes them to the constructor in declaration order.
 * newDriversFragmentPresenter does the same with values the caller already holds. Nothing is
 * cached here, so every get call constructs a new presenter.
 */
package com.miretra.fleetsmarthub.ui.home.drivers;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.repository.DriversRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriversFragmentPresenter_Factory implements Factory<DriversFragmentPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IDriversFragmentView> iViewProvider;

  private final Provider<DriversRepository> driversRepositoryProvider;

  /**
   * Holds the UserDataManager binding; the field and parameter are named userManager here, while
   * the card transactions factory uses userDataManager for the same type.
   */
  private final Provider<UserDataManager> userManagerProvider;

  public DriversFragmentPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<IDriversFragmentView> iViewProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<UserDataManager> userManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.driversRepositoryProvider = driversRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DriversFragmentPresenter get() {
    // The session manager comes first here, whereas the card transactions factory puts the web
    // service first. Each factory follows its own presenter's constructor.
    return new DriversFragmentPresenter(sessionManagerProvider.get(), iViewProvider.get(), driversRepositoryProvider.get(), userManagerProvider.get());
  }

  public static DriversFragmentPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<IDriversFragmentView> iViewProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<UserDataManager> userManagerProvider) {
    return new DriversFragmentPresenter_Factory(sessionManagerProvider, iViewProvider, driversRepositoryProvider, userManagerProvider);
  }

  public static DriversFragmentPresenter newDriversFragmentPresenter(
      SessionManager sessionManager, IDriversFragmentView iView, DriversRepository driversRepository,
      UserDataManager userManager) {
    return new DriversFragmentPresenter(sessionManager, iView, driversRepository, userManager);
  }
}
