/*
 * Sets a CardStatusPresenter and a Fragment DispatchingAndroidInjector on a CardStatusActivity
 * through the shared BaseMVPActivity_MembersInjector helpers. The stored providers are not used
 * until injectMembers, which resolves each one once per call.
 */
package com.miretra.fleetsmarthub.ui.home.cards.status;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardStatusActivity_MembersInjector implements MembersInjector<CardStatusActivity> {
  private final Provider<CardStatusPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public CardStatusActivity_MembersInjector(Provider<CardStatusPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Returns the MembersInjector interface type, not this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<CardStatusActivity> create(
      Provider<CardStatusPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new CardStatusActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CardStatusActivity instance) {
    // The presenter is set first, then the fragment injector, and a null instance is passed on to
    // the helpers unchecked.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
