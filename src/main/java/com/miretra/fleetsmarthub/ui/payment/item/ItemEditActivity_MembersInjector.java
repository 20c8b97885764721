/*
 * Fills the injectable fields of an existing ItemEditActivity from two stored providers.
 * injectMembers resolves an ItemEditPresenter and a fragment DispatchingAndroidInjector and passes
 * each to a static setter on BaseMVPActivity_MembersInjector. Values are not cached here, so every
 * call re-queries both providers.
 */
package com.miretra.fleetsmarthub.ui.payment.item;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ItemEditActivity_MembersInjector implements MembersInjector<ItemEditActivity> {
  private final Provider<ItemEditPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public ItemEditActivity_MembersInjector(
      Provider<ItemEditPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ItemEditActivity> create(
      Provider<ItemEditPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new ItemEditActivity_MembersInjector(
        mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  /**
   * The presenter setter runs before the fragment injector setter. Each provider is asked exactly
   * once per call.
   */
  @Override
  public void injectMembers(ItemEditActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
