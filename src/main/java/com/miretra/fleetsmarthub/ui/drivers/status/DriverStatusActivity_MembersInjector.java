/*
 * Fills the injected fields of a DriverStatusActivity. Both providers are kept from construction.
 * Each injectMembers call asks both providers for a value and passes the results to the shared
 * base-activity helpers, which set the presenter and the fragment dispatching injector on the
 * instance.
 */
package com.miretra.fleetsmarthub.ui.drivers.status;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DriverStatusActivity_MembersInjector implements MembersInjector<DriverStatusActivity> {
  private final Provider<DriverStatusPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public DriverStatusActivity_MembersInjector(
      Provider<DriverStatusPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Returns the same object the constructor would build, typed as MembersInjector.
   */
  public static MembersInjector<DriverStatusActivity> create(
      Provider<DriverStatusPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new DriverStatusActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DriverStatusActivity instance) {
    // Provider.get runs on every injection, so whether the activity receives a shared or a new
    // presenter depends on how the provider is bound, not on this class.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
