package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.account.account.AccountActivity;
import com.miretra.fleetsmarthub.ui.account.account.AccountModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link AccountActivity} to {@link AccountActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link AccountActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent.class)
public abstract class ActivityProvider_AccountActivityInjector$app_release {
  /**
   * The private constructor keeps this module from being instantiated; it only declares bindings.
   */
  private ActivityProvider_AccountActivityInjector$app_release() {}

  /**
   * Registers the subcomponent builder as the injector factory keyed by AccountActivity. If one
   * component receives two bindings with this same class key, the graph is rejected.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link AccountActivity} class.
   */
  @Subcomponent(modules = AccountModule.class)
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    /**
     * The builder seeds the activity instance into the graph, so AccountModule can depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountActivity> {}
  }
}
