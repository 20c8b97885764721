/*
 * Fills three fields of a SmartHubApplication instance from dependency providers. The constructor,
 * or create, keeps one provider per field. injectMembers asks each provider for a value at call
 * time and passes it to the matching static setter, which assigns the field directly. Each static
 * setter can also be called on its own to set one field without the others.
 */
package com.miretra.fleetsmarthub.app;

import android.app.Activity;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.network.SmartRetrofit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SmartHubApplication_MembersInjector implements MembersInjector<SmartHubApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SmartRetrofit> smartRetrofitProvider;

  public SmartHubApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SmartRetrofit> smartRetrofitProvider) {
    this.mActivityAndroidInjectorProvider = mActivityAndroidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.smartRetrofitProvider = smartRetrofitProvider;
  }

  public static MembersInjector<SmartHubApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SmartRetrofit> smartRetrofitProvider) {
    return new SmartHubApplication_MembersInjector(mActivityAndroidInjectorProvider, sessionManagerProvider, smartRetrofitProvider);
  }

  /**
   * Fields hold providers rather than values, so each call fetches new values, in the order
   * activity injector, session manager, retrofit; an instance injected twice gets whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(SmartHubApplication instance) {
    injectMActivityAndroidInjector(instance, mActivityAndroidInjectorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSmartRetrofit(instance, smartRetrofitProvider.get());
  }

  public static void injectMActivityAndroidInjector(SmartHubApplication instance,
      DispatchingAndroidInjector<Activity> mActivityAndroidInjector) {
    // A direct assignment from this class means the field must be non-private and visible within
    // this package.
    instance.mActivityAndroidInjector = mActivityAndroidInjector;
  }

  public static void injectSessionManager(SmartHubApplication instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSmartRetrofit(SmartHubApplication instance,
      SmartRetrofit smartRetrofit) {
    instance.smartRetrofit = smartRetrofit;
  }
}
