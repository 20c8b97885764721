/*
 * Injects an AccountActivity by delegating to the static injectors of
 * BaseMVPActivity_MembersInjector, setting the presenter and the fragment dispatching injector
 * declared on the base activity. One provider is held for each value, and both are read on every
 * injectMembers call.
 */
package com.miretra.fleetsmarthub.ui.account.account;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public AccountActivity_MembersInjector(Provider<AccountPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AccountPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new AccountActivity_MembersInjector(mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // No field of AccountActivity itself is set here; both values go into members of its base
    // activity, which is why the base injector's static methods do the writes.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // In the dagger.android pattern, fragments hosted by this activity obtain their own injection
    // through this dispatching injector.
    BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
