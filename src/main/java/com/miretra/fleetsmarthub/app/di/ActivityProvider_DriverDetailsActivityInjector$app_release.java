package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.drivers.DriverDetailsActivity;
import com.miretra.fleetsmarthub.ui.drivers.DriverModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link DriverDetailsActivity} to {@link DriverDetailsActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link DriverDetailsActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent.class)
public abstract class ActivityProvider_DriverDetailsActivityInjector$app_release {
  /**
   * This module holds only declarations, so the private constructor blocks instantiation.
   */
  private ActivityProvider_DriverDetailsActivityInjector$app_release() {}

  /**
   * Adds the builder to the factory map under DriverDetailsActivity. A missing entry fails
   * injection at runtime, and a duplicate key is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(DriverDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DriverDetailsActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link DriverDetailsActivity} class.
   */
  @Subcomponent(modules = DriverModule.class)
  public interface DriverDetailsActivitySubcomponent extends AndroidInjector<DriverDetailsActivity> {
    /**
     * DriverModule is also installed by the DriverStatusActivity subcomponent. Each subcomponent
     * gets its own copy of those bindings, scoped to its own activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DriverDetailsActivity> {}
  }
}
