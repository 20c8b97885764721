/*
 * Injects a DriversFragment with a DriversFragmentPresenter taken from its single provider.
 * injectMembers reads the provider once per call and passes the result to
 * BaseMVPFragment_MembersInjector.injectMPresenter. The home and payment fragment injectors call
 * that same helper.
 */
package com.miretra.fleetsmarthub.ui.home.drivers;

import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriversFragment_MembersInjector implements MembersInjector<DriversFragment> {
  private final Provider<DriversFragmentPresenter> mPresenterProvider;

  public DriversFragment_MembersInjector(Provider<DriversFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriversFragment> create(
      Provider<DriversFragmentPresenter> mPresenterProvider) {
    return new DriversFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriversFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
