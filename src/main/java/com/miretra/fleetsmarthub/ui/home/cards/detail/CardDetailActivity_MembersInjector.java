/*
 * Gives a CardDetailActivity two dependencies through BaseMVPActivity_MembersInjector: a
 * CardDetailPresenter and a DispatchingAndroidInjector for Fragments. The constructor only holds
 * the two providers, which are resolved inside injectMembers, so building this injector does
 * nothing but store references.
 */
package com.miretra.fleetsmarthub.ui.home.cards.detail;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardDetailActivity_MembersInjector implements MembersInjector<CardDetailActivity> {
  private final Provider<CardDetailPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public CardDetailActivity_MembersInjector(Provider<CardDetailPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<CardDetailActivity> create(
      Provider<CardDetailPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new CardDetailActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CardDetailActivity instance) {
    // The presenter is set before the fragment injector, each from a new provider lookup on every
    // call, and the activity instance is passed on without a null check.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
