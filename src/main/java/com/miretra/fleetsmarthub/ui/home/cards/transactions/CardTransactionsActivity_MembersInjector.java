/*
 * Supplies a CardTransactionsActivity with its presenter and a fragment-dispatching Android
 * injector after the activity already exists, as a Dagger MembersInjector. The two Provider fields
 * are fixed once, through create or the constructor. Each injectMembers call then pulls one value
 * from each provider and passes it to the matching static helper in
 * BaseMVPActivity_MembersInjector, presenter first.
 */
package com.miretra.fleetsmarthub.ui.home.cards.transactions;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardTransactionsActivity_MembersInjector implements MembersInjector<CardTransactionsActivity> {
  private final Provider<CardTransactionsPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public CardTransactionsActivity_MembersInjector(
      Provider<CardTransactionsPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<CardTransactionsActivity> create(
      Provider<CardTransactionsPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new CardTransactionsActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CardTransactionsActivity instance) {
    // Both providers are read on every call, so injecting the same activity twice asks each
    // provider again. Whether that yields a new presenter depends on how the provider is bound,
    // not on this class.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
