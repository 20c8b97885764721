/*
 * Supplies WebService to the graph by taking a SmartRetrofit from its provider and passing it to
 * AppModule.provideAPI$app_release. The instance get path and the static proxy share the same null
 * check.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.SmartRetrofit;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAPI$app_releaseFactory implements Factory<WebService> {
  private final AppModule module;

  private final Provider<SmartRetrofit> retrofitProvider;

  public AppModule_ProvideAPI$app_releaseFactory(AppModule module, Provider<SmartRetrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // A SmartRetrofit is requested on every call, so any reuse of it depends on how that provider
    // is scoped, not on this factory.
    return proxyProvideAPI$app_release(module, retrofitProvider.get());
  }

  public static AppModule_ProvideAPI$app_releaseFactory create(AppModule module, Provider<SmartRetrofit> retrofitProvider) {
    return new AppModule_ProvideAPI$app_releaseFactory(module, retrofitProvider);
  }

  public static WebService proxyProvideAPI$app_release(AppModule instance, SmartRetrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAPI$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
