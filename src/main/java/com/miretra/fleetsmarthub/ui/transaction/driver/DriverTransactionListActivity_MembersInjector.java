/*
 * Fills a DriverTransactionListActivity with its DriverTransactionListPresenter and a fragment
 * DispatchingAndroidInjector. Both providers are kept from construction, and injectMembers
 * resolves them in turn. It passes each value to the base-activity injector helpers, so this class
 * holds no assignment logic of its own.
 */
package com.miretra.fleetsmarthub.ui.transaction.driver;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DriverTransactionListActivity_MembersInjector implements MembersInjector<DriverTransactionListActivity> {
  private final Provider<DriverTransactionListPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public DriverTransactionListActivity_MembersInjector(
      Provider<DriverTransactionListPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Static alternative to the constructor, typed as the MembersInjector interface so callers do
   * not depend on this concrete class.
   */
  public static MembersInjector<DriverTransactionListActivity> create(
      Provider<DriverTransactionListPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new DriverTransactionListActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DriverTransactionListActivity instance) {
    // Both providers are resolved on every injectMembers call, so injecting the same activity
    // twice asks them for values again.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
