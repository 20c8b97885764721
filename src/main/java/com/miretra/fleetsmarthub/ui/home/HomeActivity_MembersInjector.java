/*
 * Fills the injected fields of a HomeActivity through the base-activity injector helpers. The
 * presenter provider and the fragment dispatching injector provider are kept from construction.
 * Each injectMembers call resolves both and sets them on the instance, presenter first.
 */
package com.miretra.fleetsmarthub.ui.home;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Assignment goes through the base MVP activity's helpers, so the same setters serve both
    // activities in this document; a value is resolved from each provider on every call.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
