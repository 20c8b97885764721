package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.transaction.TransactionModule;
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link DriverTransactionListActivity} to {@link DriverTransactionListActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link DriverTransactionListActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent.class)
public abstract class ActivityProvider_DriverTransactionListActivityInjector$app_release {
  /**
   * This module only declares bindings, so the private constructor prevents instantiation.
   */
  private ActivityProvider_DriverTransactionListActivityInjector$app_release() {}

  /**
   * Maps DriverTransactionListActivity to this builder in the class-keyed factory map. Only one
   * such key is allowed per component; a duplicate is a build error and a missing one fails
   * injection at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(DriverTransactionListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DriverTransactionListActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link DriverTransactionListActivity} class.
   */
  @Subcomponent(modules = TransactionModule.class)
  public interface DriverTransactionListActivitySubcomponent extends AndroidInjector<DriverTransactionListActivity> {
    /**
     * The seeded DriverTransactionListActivity instance is bound here, so TransactionModule
     * bindings in this subcomponent can request it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DriverTransactionListActivity> {}
  }
}
