/*
 * Supplies a TransactionActivity with its presenter and fragment injector through Dagger's
 * MembersInjector contract. The two providers are kept from construction, and only injectMembers
 * pulls values from them. It hands each value to the shared base-activity injector helpers, so the
 * assignment logic stays in one place for every activity built on that base.
 */
package com.miretra.fleetsmarthub.ui.transaction;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  /**
   * Queried once per injectMembers call; whether repeated calls yield the same presenter depends
   * on how this provider is bound.
   */
  private final Provider<TransactionPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public TransactionActivity_MembersInjector(
      Provider<TransactionPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<TransactionActivity> create(
      Provider<TransactionPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new TransactionActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    // If the presenter provider throws, the fragment injector on the next line is never set.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
