/*
 * Sets a CardReplacePresenter and a DispatchingAndroidInjector for Fragments on a
 * CardReplaceActivity, with BaseMVPActivity_MembersInjector doing both writes. create() and the
 * constructor keep the two providers without resolving them, so the presenter and injector are
 * produced only when injectMembers runs.
 */
package com.miretra.fleetsmarthub.ui.home.cards.replace;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardReplaceActivity_MembersInjector implements MembersInjector<CardReplaceActivity> {
  private final Provider<CardReplacePresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public CardReplaceActivity_MembersInjector(Provider<CardReplacePresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<CardReplaceActivity> create(
      Provider<CardReplacePresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new CardReplaceActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CardReplaceActivity instance) {
    // The presenter is set before the fragment injector, each from a new provider lookup, and
    // calling injectMembers again on the same activity repeats both lookups.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
