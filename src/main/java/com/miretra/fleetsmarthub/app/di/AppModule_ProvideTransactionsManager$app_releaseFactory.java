/*
 * Supplies a TransactionManager by calling the module's no-argument
 * provideTransactionsManager$app_release on each get(). create is the static constructor, and the
 * proxy method makes the call plus a null check.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.managers.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTransactionsManager$app_releaseFactory implements Factory<TransactionManager> {
  private final AppModule module;

  public AppModule_ProvideTransactionsManager$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransactionManager get() {
    return proxyProvideTransactionsManager$app_release(module);
  }

  public static AppModule_ProvideTransactionsManager$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideTransactionsManager$app_releaseFactory(module);
  }

  public static TransactionManager proxyProvideTransactionsManager$app_release(AppModule instance) {
    // A null return from the module throws a NullPointerException carrying this message instead of
    // being handed to callers.
    return Preconditions.checkNotNull(instance.provideTransactionsManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
