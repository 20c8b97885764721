package com.miretra.fleetsmarthub.ui.home;

import com.miretra.fleetsmarthub.ui.home.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is implemented for the Fragments pattern for injecting fragments with dagger2. Additional declarations need to be added for each fragment that needs the injector
 */
@dagger.Module(subcomponents = HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvideHomeFragment$app_release {
  private HomeFragmentProvider_ProvideHomeFragment$app_release() {}

  /**
   * Puts this builder in the fragment injector map under the HomeFragment key.
   * DispatchingAndroidInjector looks it up there, so without this entry injecting HomeFragment
   * fails.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Builder builder);

  /**
   * Each injected HomeFragment gets its own subcomponent with HomeModule's bindings.
   */
  @Subcomponent(modules = {
      HomeModule.class
  })
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
    }
  }
}
