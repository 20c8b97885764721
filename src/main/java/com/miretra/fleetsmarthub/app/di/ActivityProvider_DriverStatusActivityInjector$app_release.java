package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.drivers.DriverModule;
import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link DriverStatusActivity} to {@link DriverStatusActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link DriverStatusActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent.class)
public abstract class ActivityProvider_DriverStatusActivityInjector$app_release {
  /**
   * The private constructor keeps this declarations-only module from being created.
   */
  private ActivityProvider_DriverStatusActivityInjector$app_release() {}

  /**
   * Keys this subcomponent's builder by DriverStatusActivity in the factory map. Without the
   * entry, injection of that activity fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(DriverStatusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DriverStatusActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link DriverStatusActivity} class.
   */
  @Subcomponent(modules = DriverModule.class)
  public interface DriverStatusActivitySubcomponent extends AndroidInjector<DriverStatusActivity> {
    /**
     * This subcomponent shares DriverModule with the DriverDetailsActivity subcomponent, but the
     * seeded activity here is a DriverStatusActivity. Bindings that need the concrete activity
     * type must account for that.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DriverStatusActivity> {}
  }
}
