/*
 * Provides HomeManager by delegating to AppModule.provideHomeManager$app_release, which takes no
 * arguments.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.managers.HomeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHomeManager$app_releaseFactory implements Factory<HomeManager> {
  private final AppModule module;

  public AppModule_ProvideHomeManager$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HomeManager get() {
    // There is no caching here: every get calls the module again, so sharing one HomeManager
    // depends on how the component wraps this factory.
    return proxyProvideHomeManager$app_release(module);
  }

  public static AppModule_ProvideHomeManager$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideHomeManager$app_releaseFactory(module);
  }

  public static HomeManager proxyProvideHomeManager$app_release(AppModule instance) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNull(instance.provideHomeManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
