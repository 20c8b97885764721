/*
 * Fills the injectable fields of an existing PaymentEditActivity from two stored providers.
 * injectMembers resolves a PaymentEditPresenter and a fragment DispatchingAndroidInjector and
 * hands each to a static setter on BaseMVPActivity_MembersInjector. Because only the providers are
 * kept, a second injectMembers call asks them again.
 */
package com.miretra.fleetsmarthub.ui.payment.edit;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PaymentEditActivity_MembersInjector implements MembersInjector<PaymentEditActivity> {
    private final Provider<PaymentEditPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public PaymentEditActivity_MembersInjector(
      Provider<PaymentEditPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PaymentEditActivity> create(
      Provider<PaymentEditPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new PaymentEditActivity_MembersInjector(
        mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  /**
   * The presenter is set first and the fragment injector second. Each provider's get runs exactly
   * once here.
   */
  @Override
  public void injectMembers(PaymentEditActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
