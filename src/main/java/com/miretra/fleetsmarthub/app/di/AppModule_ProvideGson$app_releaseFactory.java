/*
 * Provides Gson by obtaining a SmartRetrofit and passing it to AppModule.provideGson$app_release.
 * As a result, the Gson binding can only be satisfied when SmartRetrofit is resolvable.
 */
package com.miretra.fleetsmarthub.app.di;

import com.google.gson.Gson;
import com.miretra.fleetsmarthub.network.SmartRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<SmartRetrofit> retrofitProvider;

  public AppModule_ProvideGson$app_releaseFactory(AppModule module, Provider<SmartRetrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Gson get() {
    // Each call resolves SmartRetrofit first, so if that provider fails no Gson is produced. A
    // null from the module is rejected with NullPointerException.
    return proxyProvideGson$app_release(module, retrofitProvider.get());
  }

  public static AppModule_ProvideGson$app_releaseFactory create(AppModule module, Provider<SmartRetrofit> retrofitProvider) {
    return new AppModule_ProvideGson$app_releaseFactory(module, retrofitProvider);
  }

  public static Gson proxyProvideGson$app_release(AppModule instance, SmartRetrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideGson$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
