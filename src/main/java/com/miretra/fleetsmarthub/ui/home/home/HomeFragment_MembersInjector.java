/*
 * Injects a HomeFragment with a HomeFragmentPresenter from its single provider. Each injectMembers
 * call reads the provider once and passes the result to
 * BaseMVPFragment_MembersInjector.injectMPresenter, the same helper used by the drivers and
 * payment fragment injectors.
 */
package com.miretra.fleetsmarthub.ui.home.home;

import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
