/*
 * Builds NotificationDetailPresenter instances from six dependencies: a context, a web service, a
 * session manager, a detail view, a user data manager and a SmartRetrofit, each supplied by a
 * provider. get resolves all six in constructor-parameter order and passes them straight to the
 * constructor, so every call returns a new presenter even when the providers hand back shared
 * objects. create wraps the constructor for callers holding providers.
 * newNotificationDetailPresenter builds a presenter from values that are already resolved.
 */
package com.miretra.fleetsmarthub.ui.notification.detail;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.SmartRetrofit;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailPresenter_Factory implements Factory<NotificationDetailPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WebService> webServiceProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Supplies the INotificationDetailView the presenter reports to; because it is resolved on
     * each get, its binding decides which view a new presenter is tied to.
     */
    private final Provider<INotificationDetailView> iViewProvider;

    private final Provider<UserDataManager> userManagerProvider;

    private final Provider<SmartRetrofit> smartRetrofitProvider;

    public NotificationDetailPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<INotificationDetailView> iViewProvider,
            Provider<UserDataManager> userManagerProvider,
            Provider<SmartRetrofit> smartRetrofitProvider) {
        this.contextProvider = contextProvider;
        this.webServiceProvider = webServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.iViewProvider = iViewProvider;
        this.userManagerProvider = userManagerProvider;
        this.smartRetrofitProvider = smartRetrofitProvider;
    }

    @Override
    public NotificationDetailPresenter get() {
        // Providers are asked left to right; if one throws, those after it are never asked and no
        // presenter is built.
        return new NotificationDetailPresenter(
                contextProvider.get(),
                webServiceProvider.get(),
                sessionManagerProvider.get(),
                iViewProvider.get(),
                userManagerProvider.get(),
                smartRetrofitProvider.get());
    }

    public static NotificationDetailPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<INotificationDetailView> iViewProvider,
            Provider<UserDataManager> userManagerProvider,
            Provider<SmartRetrofit> smartRetrofitProvider) {
        return new NotificationDetailPresenter_Factory(
                contextProvider,
                webServiceProvider,
                sessionManagerProvider,
                iViewProvider,
                userManagerProvider,
                smartRetrofitProvider);
    }

    public static NotificationDetailPresenter newNotificationDetailPresenter(
            Context context,
            WebService webService,
            SessionManager sessionManager,
            INotificationDetailView iView,
            UserDataManager userManager,
            SmartRetrofit smartRetrofit) {
        // Bypasses the stored providers; all six values must already be resolved by the caller.
        return new NotificationDetailPresenter(
                context, webService, sessionManager, iView, userManager, smartRetrofit);
    }
}
