/*
 * Gives a BaseMVPFragment its presenter. injectMembers gets a T from the provider and stores it
 * via the public static injectMPresenter, which other injectors can reuse. Unlike the activity
 * version, only the presenter is injected here; there is no fragment injector.
 */
package com.miretra.fleetsmarthub.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseMVPFragment<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
