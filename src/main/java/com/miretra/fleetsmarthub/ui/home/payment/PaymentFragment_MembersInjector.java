/*
 * Injects a PaymentFragment with a PaymentFragmentPresenter from its single provider.
 * injectMembers reads the provider once per call and hands the result to
 * BaseMVPFragment_MembersInjector.injectMPresenter, so injecting the same fragment again reads the
 * provider again.
 */
package com.miretra.fleetsmarthub.ui.home.payment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentFragmentPresenter> mPresenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentFragmentPresenter> mPresenterProvider) {
    return new PaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
