/*
 * Fills the injectable members of a NotificationDetailActivity. injectMembers takes a
 * NotificationDetailPresenter and a fragment-dispatching injector from the two providers it was
 * built with, then passes each to the shared setters in BaseMVPActivity_MembersInjector. The
 * providers are queried again on every injection, so whether two activities share a presenter
 * depends only on how that provider is bound.
 */
package com.miretra.fleetsmarthub.ui.notification.detail;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationDetailActivity_MembersInjector
        implements MembersInjector<NotificationDetailActivity> {
    /**
     * Its get is called once per injectMembers call, not once per injector.
     */
    private final Provider<NotificationDetailPresenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentDispatchingAndroidInjectorProvider;

    public NotificationDetailActivity_MembersInjector(
            Provider<NotificationDetailPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<NotificationDetailActivity> create(
            Provider<NotificationDetailPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider) {
        // Only stores the providers; resolution waits until injectMembers runs.
        return new NotificationDetailActivity_MembersInjector(
                mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(NotificationDetailActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
    }
}
