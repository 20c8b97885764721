/*
 * Fills the sessionManager field of a DeepLinkActivity. injectMembers reads the provider once per
 * call and hands the value to the static injectSessionManager, which assigns the field.
 */
package com.miretra.fleetsmarthub.ui;

import com.miretra.fleetsmarthub.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public DeepLinkActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new DeepLinkActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Each injectMembers call asks the provider again instead of reusing an earlier value.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(DeepLinkActivity instance,
      SessionManager sessionManager) {
    // The field is written directly, so it must stay non-private in DeepLinkActivity.
    instance.sessionManager = sessionManager;
  }
}
