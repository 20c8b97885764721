package com.miretra.fleetsmarthub.ui.home;

import com.miretra.fleetsmarthub.ui.home.drivers.DriversFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is implemented for the Fragments pattern for injecting fragments with dagger2. Additional declarations need to be added for each fragment that needs the injector
 */
@dagger.Module(subcomponents = HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvideDriversFragment$app_release {
  private HomeFragmentProvider_ProvideDriversFragment$app_release() {}

  /**
   * Puts this builder in the fragment injector map under the DriversFragment key.
   * DispatchingAndroidInjector looks it up there, so without this entry injecting DriversFragment
   * fails.
   */
  @Binds
  @IntoMap
  @ClassKey(DriversFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DriversFragmentSubcomponent.Builder builder);

  /**
   * Each injected DriversFragment gets its own subcomponent with HomeModule's bindings.
   */
  @Subcomponent(modules = {
      HomeModule.class
  })
  public interface DriversFragmentSubcomponent extends AndroidInjector<DriversFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DriversFragment> {
    }
  }
}
