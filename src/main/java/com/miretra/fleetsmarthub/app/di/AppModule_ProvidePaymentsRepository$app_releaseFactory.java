/*
 * Supplies PaymentsRepository by resolving a WebService from its provider inside get and passing
 * it to AppModule.providePaymentsRepository$app_release. The static proxy wraps that call in a
 * non-null check.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentsRepository$app_releaseFactory implements Factory<PaymentsRepository> {
  private final AppModule module;

  /**
   * Stored unresolved; the service is obtained only when a repository is requested.
   */
  private final Provider<WebService> webServiceProvider;

  public AppModule_ProvidePaymentsRepository$app_releaseFactory(AppModule module,
      Provider<WebService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public PaymentsRepository get() {
    return proxyProvidePaymentsRepository$app_release(module, webServiceProvider.get());
  }

  public static AppModule_ProvidePaymentsRepository$app_releaseFactory create(AppModule module,
      Provider<WebService> webServiceProvider) {
    return new AppModule_ProvidePaymentsRepository$app_releaseFactory(module, webServiceProvider);
  }

  public static PaymentsRepository proxyProvidePaymentsRepository$app_release(AppModule instance,
      WebService webService) {
    // If the module returns null, this throws NullPointerException with the message shown,
    // stopping the injection that asked for the repository.
    return Preconditions.checkNotNull(instance.providePaymentsRepository$app_release(webService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
