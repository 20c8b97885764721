package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.home.HomeFragmentProvider;
import com.miretra.fleetsmarthub.ui.home.HomeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link HomeActivity} to {@link HomeActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link HomeActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent.class)
public abstract class ActivityProvider_HomeActivityInjector$app_release {
  /**
   * The private constructor stops this bindings-only module from being instantiated.
   */
  private ActivityProvider_HomeActivityInjector$app_release() {}

  /**
   * Keys the builder by HomeActivity in the factory map, which is the only path by which
   * HomeActivity gets its injector.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link HomeActivity} class.
   */
  @Subcomponent(modules = {
      HomeModule.class,
      HomeFragmentProvider.class
  })
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    // Because HomeFragmentProvider is installed here, fragment injectors are children of this
    // subcomponent and can see HomeModule bindings and the seeded HomeActivity.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
