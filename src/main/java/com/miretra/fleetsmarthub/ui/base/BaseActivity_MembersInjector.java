/*
 * Injects a SessionManager into a BaseActivity. injectMembers fetches one from the provider and
 * writes it through injectSessionManager, a public static setter that other injectors can call
 * directly.
 */
package com.miretra.fleetsmarthub.ui.base;

import com.miretra.fleetsmarthub.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BaseActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BaseActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    // The field is assigned directly, so it must be visible from this package for this write to
    // compile.
    instance.sessionManager = sessionManager;
  }
}
