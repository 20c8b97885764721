/*
 * Supplies CurrentInvoiceRepository for injection. A WebService is pulled from its provider when
 * get runs and passed to AppModule.provideCurrentInvoiceRepository$app_release, and the static
 * proxy throws NullPointerException if the module returns null.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCurrentInvoiceRepository$app_releaseFactory implements Factory<CurrentInvoiceRepository> {
  private final AppModule module;

  private final Provider<WebService> webServiceProvider;

  /**
   * The constructor only stores its arguments and does not touch the WebService provider. A
   * failure while creating the service therefore surfaces on the first get call instead of here.
   */
  public AppModule_ProvideCurrentInvoiceRepository$app_releaseFactory(AppModule module,
      Provider<WebService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public CurrentInvoiceRepository get() {
    return proxyProvideCurrentInvoiceRepository$app_release(module, webServiceProvider.get());
  }

  public static AppModule_ProvideCurrentInvoiceRepository$app_releaseFactory create(
      AppModule module, Provider<WebService> webServiceProvider) {
    return new AppModule_ProvideCurrentInvoiceRepository$app_releaseFactory(module, webServiceProvider);
  }

  public static CurrentInvoiceRepository proxyProvideCurrentInvoiceRepository$app_release(
      AppModule instance, WebService webService) {
    return Preconditions.checkNotNull(instance.provideCurrentInvoiceRepository$app_release(webService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
