package com.miretra.fleetsmarthub.ui.home;

import com.miretra.fleetsmarthub.ui.home.cards.CardsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is implemented for the Fragments pattern for injecting fragments with dagger2. Additional declarations need to be added for each fragment that needs the injector
 */
@dagger.Module(subcomponents = HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvideCardsFragment$app_release {
  private HomeFragmentProvider_ProvideCardsFragment$app_release() {}

  /**
   * Puts this builder in the fragment injector map under the CardsFragment key.
   * DispatchingAndroidInjector looks it up there, so without this entry injecting CardsFragment
   * fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CardsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardsFragmentSubcomponent.Builder builder);

  /**
   * Each injected CardsFragment gets its own subcomponent with HomeModule's bindings.
   */
  @Subcomponent(modules = {
      HomeModule.class
  })
  public interface CardsFragmentSubcomponent extends AndroidInjector<CardsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardsFragment> {
    }
  }
}
