/*
 * Creates SmartRetrofit from AppModule.provideRetrofit$app_release with no inputs. The WebService
 * and Gson factories request it through their providers.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.network.SmartRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRetrofit$app_releaseFactory implements Factory<SmartRetrofit> {
  private final AppModule module;

  public AppModule_ProvideRetrofit$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SmartRetrofit get() {
    // Each get invokes the module method again and rejects a null result with
    // NullPointerException. This factory keeps no instance of its own.
    return proxyProvideRetrofit$app_release(module);
  }

  public static AppModule_ProvideRetrofit$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideRetrofit$app_releaseFactory(module);
  }

  public static SmartRetrofit proxyProvideRetrofit$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofit$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
