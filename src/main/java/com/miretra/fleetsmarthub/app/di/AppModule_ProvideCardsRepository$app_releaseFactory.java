/*
 * Produces CardsRepository from AppModule.provideCardsRepository$app_release, passing it the
 * WebService obtained from the provider each time get runs. A null repository stops injection with
 * a NullPointerException.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.CardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCardsRepository$app_releaseFactory implements Factory<CardsRepository> {
  private final AppModule module;

  /**
   * Queried on each get call, never in the constructor.
   */
  private final Provider<WebService> webServiceProvider;

  public AppModule_ProvideCardsRepository$app_releaseFactory(AppModule module, Provider<WebService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public CardsRepository get() {
    return proxyProvideCardsRepository$app_release(module, webServiceProvider.get());
  }

  public static AppModule_ProvideCardsRepository$app_releaseFactory create(AppModule module, Provider<WebService> webServiceProvider) {
    return new AppModule_ProvideCardsRepository$app_releaseFactory(module, webServiceProvider);
  }

  /**
   * Static entry point that takes an already resolved WebService, so callers can reach the module
   * method without building a factory. The null check still applies.
   */
  public static CardsRepository proxyProvideCardsRepository$app_release(AppModule instance, WebService webService) {
    return Preconditions.checkNotNull(instance.provideCardsRepository$app_release(webService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
