package com.miretra.fleetsmarthub.ui.home;

import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is implemented for the Fragments pattern for injecting fragments with dagger2. Additional declarations need to be added for each fragment that needs the injector
 */
@dagger.Module(subcomponents = HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvidePaymentFragment$app_release {
  private HomeFragmentProvider_ProvidePaymentFragment$app_release() {}

  /**
   * Puts this builder in the fragment injector map under the PaymentFragment key.
   * DispatchingAndroidInjector looks it up there, so without this entry injecting PaymentFragment
   * fails.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentFragmentSubcomponent.Builder builder);

  /**
   * Each injected PaymentFragment gets its own subcomponent with HomeModule's bindings.
   */
  @Subcomponent(modules = {
      HomeModule.class
  })
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentFragment> {
    }
  }
}
