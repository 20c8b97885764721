/*
 * Sets the presenter on an existing CardsFragment: injectMembers takes a presenter from the stored
 * provider and hands it to the base fragment injector's injectMPresenter.
 */
package com.miretra.fleetsmarthub.ui.home.cards;

import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final Provider<CardsFragmentPresenter> mPresenterProvider;

  public CardsFragment_MembersInjector(Provider<CardsFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardsFragment> create(
      Provider<CardsFragmentPresenter> mPresenterProvider) {
    return new CardsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    // The provider is queried on each call, so injecting the same fragment twice sets its
    // presenter again.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
