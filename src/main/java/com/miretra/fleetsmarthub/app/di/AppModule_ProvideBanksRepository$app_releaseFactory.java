/*
 * Builds BanksRepository for injection. get asks the WebService provider for a service and hands
 * it to AppModule.provideBanksRepository$app_release through the static proxy, which rejects a
 * null result.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.BanksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBanksRepository$app_releaseFactory implements Factory<BanksRepository> {
  private final AppModule module;

  /**
   * Kept as a Provider so the service is resolved only when get runs.
   */
  private final Provider<WebService> webServiceProvider;

  public AppModule_ProvideBanksRepository$app_releaseFactory(AppModule module, Provider<WebService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public BanksRepository get() {
    return proxyProvideBanksRepository$app_release(module, webServiceProvider.get());
  }

  /**
   * Static factory that only stores the module and provider; nothing is created until get is
   * called.
   */
  public static AppModule_ProvideBanksRepository$app_releaseFactory create(AppModule module, Provider<WebService> webServiceProvider) {
    return new AppModule_ProvideBanksRepository$app_releaseFactory(module, webServiceProvider);
  }

  public static BanksRepository proxyProvideBanksRepository$app_release(AppModule instance, WebService webService) {
    return Preconditions.checkNotNull(instance.provideBanksRepository$app_release(webService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
