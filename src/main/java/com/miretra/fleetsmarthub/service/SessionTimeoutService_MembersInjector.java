/*
 * Fills the sessionManager field of a SessionTimeoutService. injectMembers takes one
 * SessionManager from the provider and passes it to the static injectSessionManager, which writes
 * the field directly.
 */
package com.miretra.fleetsmarthub.service;

import com.miretra.fleetsmarthub.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTimeoutService_MembersInjector implements MembersInjector<SessionTimeoutService> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SessionTimeoutService_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SessionTimeoutService> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionTimeoutService_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SessionTimeoutService instance) {
    // The provider is read on every injectMembers call, so each service gets whatever the provider
    // returns at that moment.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(SessionTimeoutService instance,
      SessionManager sessionManager) {
    // A direct field write, so sessionManager in SessionTimeoutService must not be private for
    // this to compile.
    instance.sessionManager = sessionManager;
  }
}
