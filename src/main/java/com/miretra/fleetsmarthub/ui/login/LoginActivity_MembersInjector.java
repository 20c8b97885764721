/*
 * Fills the injectable members of a LoginActivity once the activity exists. Each injectMembers
 * call pulls a LoginPresenter and a fragment-dispatching injector from the two providers given at
 * construction, then hands both to the shared setters in BaseMVPActivity_MembersInjector. The
 * providers are kept for the injector's whole life and asked again on every injection, so their
 * bindings decide whether repeated injections share objects.
 */
package com.miretra.fleetsmarthub.ui.login;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * Asked once per injectMembers call; the presenter it yields becomes the activity's
     * mPresenter.
     */
    private final Provider<LoginPresenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

    public LoginActivity_MembersInjector(
            Provider<LoginPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<LoginPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
        // Only stores the two providers; nothing is resolved until injectMembers runs.
        return new LoginActivity_MembersInjector(
                mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
    }
}
