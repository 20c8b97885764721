/*
 * Fills the injected fields of a DriverDetailsActivity. injectMembers obtains a
 * DriverDetailsPresenter and a fragment DispatchingAndroidInjector from its providers. It writes
 * both through BaseMVPActivity_MembersInjector's static setters, because the target fields belong
 * to the base activity.
 */
package com.miretra.fleetsmarthub.ui.drivers;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DriverDetailsActivity_MembersInjector implements MembersInjector<DriverDetailsActivity> {
  private final Provider<DriverDetailsPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public DriverDetailsActivity_MembersInjector(
      Provider<DriverDetailsPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * create holds the two providers unchanged and resolves nothing until injectMembers runs. A
   * provider that cannot supply a value therefore fails only at injection time.
   */
  public static MembersInjector<DriverDetailsActivity> create(
      Provider<DriverDetailsPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new DriverDetailsActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DriverDetailsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
