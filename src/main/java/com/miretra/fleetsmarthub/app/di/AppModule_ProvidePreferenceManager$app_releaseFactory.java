/*
 * Provides PreferenceManager through AppModule.providePreferenceManager$app_release, a method with
 * no dependencies, so this factory holds only the module.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.managers.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceManager$app_releaseFactory implements Factory<PreferenceManager> {
  private final AppModule module;

  public AppModule_ProvidePreferenceManager$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManager get() {
    // Calls the module on every request. Whether injected classes share one PreferenceManager is
    // decided outside this factory.
    return proxyProvidePreferenceManager$app_release(module);
  }

  public static AppModule_ProvidePreferenceManager$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceManager$app_releaseFactory(module);
  }

  public static PreferenceManager proxyProvidePreferenceManager$app_release(AppModule instance) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNull(instance.providePreferenceManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
