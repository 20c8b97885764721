/*
 * Provides AccountDataManager by calling AppModule.provideAccountManager$app_release, which takes
 * no inputs. Both get and the static proxy end in that call.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.managers.AccountDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAccountManager$app_releaseFactory implements Factory<AccountDataManager> {
  private final AppModule module;

  public AppModule_ProvideAccountManager$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AccountDataManager get() {
    return proxyProvideAccountManager$app_release(module);
  }

  public static AppModule_ProvideAccountManager$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideAccountManager$app_releaseFactory(module);
  }

  public static AccountDataManager proxyProvideAccountManager$app_release(AppModule instance) {
    // A null from the module method is rejected here with a NullPointerException carrying the
    // given message, so injected fields never receive null from this binding.
    return Preconditions.checkNotNull(instance.provideAccountManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
