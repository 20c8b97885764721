/*
 * Injects a TransactionDetailsActivity with its TransactionDetailsPresenter and a fragment
 * DispatchingAndroidInjector. It follows the same pattern as the other activity injectors: the
 * providers are stored at construction, then injectMembers resolves both and delegates the
 * assignment to the base-activity helpers.
 */
package com.miretra.fleetsmarthub.ui.transaction.details;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TransactionDetailsActivity_MembersInjector implements MembersInjector<TransactionDetailsActivity> {
  private final Provider<TransactionDetailsPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * The providers are stored without checks, so a null one fails only when injectMembers calls
   * get() on it.
   */
  public TransactionDetailsActivity_MembersInjector(
      Provider<TransactionDetailsPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<TransactionDetailsActivity> create(
      Provider<TransactionDetailsPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new TransactionDetailsActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsActivity instance) {
    // The presenter is resolved and set before the fragment injector, so a failure while resolving
    // it leaves the second member unset.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
