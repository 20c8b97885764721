/*
 * Supplies SupportPresenter objects. get() reads a SessionManager and a UserDataManager from the
 * stored providers and calls the two-argument constructor. create builds the factory, and
 * newSupportPresenter constructs from values that are already resolved.
 */
package com.miretra.fleetsmarthub.ui.account.support;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public SupportPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public SupportPresenter get() {
    // The session manager goes first and the user data manager second, matching the constructor's
    // parameter order. A new presenter is made on each get() call.
    return new SupportPresenter(sessionManagerProvider.get(), userDataManagerProvider.get());
  }

  public static SupportPresenter_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new SupportPresenter_Factory(sessionManagerProvider, userDataManagerProvider);
  }

  public static SupportPresenter newSupportPresenter(SessionManager sessionManager,
      UserDataManager userDataManager) {
    return new SupportPresenter(sessionManager, userDataManager);
  }
}
