/*
 * Injects the presenter and the fragment injector that BaseMVPActivity declares, generic over the
 * presenter type T. injectMembers draws one value from each provider and passes them to the two
 * static setters. The concrete activity injectors call those same setters, so the field writes
 * live in one place.
 */
package com.miretra.fleetsmarthub.ui.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPActivity<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public BaseMVPActivity_MembersInjector(Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPActivity<T>> create(
      Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new BaseMVPActivity_MembersInjector<T>(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * T ties the presenter to the activity's type argument, so a BaseMVPActivity<X> can only receive
   * an X. The write replaces any earlier presenter without checking it.
   */
  public static <T extends BasePresenter> void injectMPresenter(BaseMVPActivity<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends BasePresenter> void injectFragmentDispatchingAndroidInjector(
      BaseMVPActivity<T> instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
