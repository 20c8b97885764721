/*
 * Fills the injectable members of a NotificationListActivity. injectMembers asks its two stored
 * providers for a NotificationListPresenter and a fragment-dispatching injector, then sets them on
 * the activity through the shared setters in BaseMVPActivity_MembersInjector. No instance is
 * cached in this injector; every injection queries the providers again, so their bindings decide
 * whether objects are reused.
 */
package com.miretra.fleetsmarthub.ui.notification.list;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationListActivity_MembersInjector
        implements MembersInjector<NotificationListActivity> {
    /**
     * Resolved on every injectMembers call; the presenter it returns becomes the activity's
     * mPresenter.
     */
    private final Provider<NotificationListPresenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentDispatchingAndroidInjectorProvider;

    public NotificationListActivity_MembersInjector(
            Provider<NotificationListPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<NotificationListActivity> create(
            Provider<NotificationListPresenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider) {
        // Wraps the constructor; the providers are kept but not queried yet.
        return new NotificationListActivity_MembersInjector(
                mPresenterProvider, fragmentDispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(NotificationListActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
    }
}
