/*
 * Creates DriversRepository by handing a WebService, fetched from its provider on each get, to
 * AppModule.provideDriversRepository$app_release. Both get and the static proxy go through the
 * same non-null check.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.DriversRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriversRepository$app_releaseFactory implements Factory<DriversRepository> {
  private final AppModule module;

  private final Provider<WebService> webServiceProvider;

  public AppModule_ProvideDriversRepository$app_releaseFactory(AppModule module,
      Provider<WebService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DriversRepository get() {
    return proxyProvideDriversRepository$app_release(module, webServiceProvider.get());
  }

  /**
   * Same as calling the constructor: it stores the module and WebService provider and performs no
   * lookups.
   */
  public static AppModule_ProvideDriversRepository$app_releaseFactory create(AppModule module,
      Provider<WebService> webServiceProvider) {
    return new AppModule_ProvideDriversRepository$app_releaseFactory(module, webServiceProvider);
  }

  public static DriversRepository proxyProvideDriversRepository$app_release(AppModule instance,
      WebService webService) {
    // A null repository throws here, so a module method that returns null fails at injection time
    // rather than later.
    return Preconditions.checkNotNull(instance.provideDriversRepository$app_release(webService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
