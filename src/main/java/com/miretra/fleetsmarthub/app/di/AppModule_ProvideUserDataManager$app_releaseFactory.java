/*
 * Supplies a UserDataManager by calling the module's no-argument
 * provideUserDataManager$app_release each time get() runs. create builds the factory, and the
 * static proxy wraps the call with a null check.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.managers.UserDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserDataManager$app_releaseFactory implements Factory<UserDataManager> {
  private final AppModule module;

  public AppModule_ProvideUserDataManager$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDataManager get() {
    return proxyProvideUserDataManager$app_release(module);
  }

  public static AppModule_ProvideUserDataManager$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideUserDataManager$app_releaseFactory(module);
  }

  public static UserDataManager proxyProvideUserDataManager$app_release(AppModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDataManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
