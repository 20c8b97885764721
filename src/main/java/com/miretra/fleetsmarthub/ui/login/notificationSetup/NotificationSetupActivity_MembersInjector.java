/*
 * Fills the injectable members of a NotificationSetupActivity. injectMembers asks its two stored
 * providers for a NotificationSetupPresenter and a fragment-dispatching injector, then sets both
 * on the activity through the shared setters in BaseMVPActivity_MembersInjector. Nothing is cached
 * here: each injection queries the providers again, so the provider bindings decide whether
 * instances are reused across activities.
 */
package com.miretra.fleetsmarthub.ui.login.notificationSetup;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationSetupActivity_MembersInjector
        implements MembersInjector<NotificationSetupActivity> {
    /**
     * Resolved on every injectMembers call; its binding decides whether repeated injections share
     * one presenter.
     */
    private final Provider<NotificationSetupPresenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentDispatchingAndroidInjectorProvider;

    public NotificationSetupActivity_MembersInjector(
            Provider<NotificationSetupPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<NotificationSetupActivity> create(
            Provider<NotificationSetupPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider) {
        // Wraps the constructor; the providers are stored but not queried yet.
        return new NotificationSetupActivity_MembersInjector(
                mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(NotificationSetupActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
    }
}
