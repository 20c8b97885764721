/*
 * Fills the injectable fields of an existing PaymentDetailActivity from two providers kept since
 * construction. Dagger calls injectMembers with the activity. It resolves a PaymentDetailPresenter
 * and a fragment DispatchingAndroidInjector and passes each to a static setter on
 * BaseMVPActivity_MembersInjector. Only the providers are stored, so every injectMembers call asks
 * them for values again.
 */
package com.miretra.fleetsmarthub.ui.payment;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PaymentDetailActivity_MembersInjector implements
    MembersInjector<PaymentDetailActivity> {
  private final Provider<PaymentDetailPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public PaymentDetailActivity_MembersInjector(
      Provider<PaymentDetailPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PaymentDetailActivity> create(
      Provider<PaymentDetailPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new PaymentDetailActivity_MembersInjector(
        mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  /**
   * The presenter is set before the fragment injector, and each provider is queried once per call.
   * Whether two activities end up sharing a presenter therefore depends on how that provider is
   * bound.
   */
  @Override
  public void injectMembers(PaymentDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
