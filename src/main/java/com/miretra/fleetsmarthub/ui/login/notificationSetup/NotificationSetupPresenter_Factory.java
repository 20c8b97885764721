/*
 * Builds NotificationSetupPresenter instances from a context, a web service and a preference
 * manager, each supplied by a provider. get resolves the three providers in constructor order and
 * constructs a new presenter on every call. create wraps the constructor for callers holding
 * providers. newNotificationSetupPresenter builds a presenter from ready values, bypassing the
 * providers.
 */
package com.miretra.fleetsmarthub.ui.login.notificationSetup;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSetupPresenter_Factory implements Factory<NotificationSetupPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WebService> webServiceProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    public NotificationSetupPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        this.contextProvider = contextProvider;
        this.webServiceProvider = webServiceProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    @Override
    public NotificationSetupPresenter get() {
        // Arguments are evaluated left to right, so the context provider is asked first; if it
        // throws, the other two providers are never queried.
        return new NotificationSetupPresenter(
                contextProvider.get(), webServiceProvider.get(), preferenceManagerProvider.get());
    }

    public static NotificationSetupPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        return new NotificationSetupPresenter_Factory(
                contextProvider, webServiceProvider, preferenceManagerProvider);
    }

    public static NotificationSetupPresenter newNotificationSetupPresenter(
            Context context, WebService webService, PreferenceManager preferenceManager) {
        // Takes already resolved values and never touches the stored providers.
        return new NotificationSetupPresenter(context, webService, preferenceManager);
    }
}
