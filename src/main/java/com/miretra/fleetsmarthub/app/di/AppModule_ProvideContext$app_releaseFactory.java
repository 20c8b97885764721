/*
 * Exposes a Context binding derived from the Application. get resolves the Application from its
 * provider and passes it to AppModule.provideContext$app_release, whose result must not be null.
 */
package com.miretra.fleetsmarthub.app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContext$app_releaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideContext$app_releaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext$app_release(module, appProvider.get());
  }

  public static AppModule_ProvideContext$app_releaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideContext$app_releaseFactory(module, appProvider);
  }

  /**
   * Callers that already hold an Application can use this static path directly. It enforces the
   * same rule, throwing NullPointerException with the message below if the module returns null.
   */
  public static Context proxyProvideContext$app_release(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideContext$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
