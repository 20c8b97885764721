/*
 * Builds NotificationListPresenter instances from a context, a web service, a session manager, a
 * list view, a user data manager and a SmartRetrofit, each supplied by a provider. get resolves
 * the six providers in constructor-parameter order and feeds the results directly to the
 * constructor, so each call yields a new presenter whatever the providers return. create wraps the
 * constructor for callers that hold providers. newNotificationListPresenter constructs a presenter
 * from values already resolved, without any provider.
 */
package com.miretra.fleetsmarthub.ui.notification.list;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.SmartRetrofit;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListPresenter_Factory implements Factory<NotificationListPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WebService> webServiceProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Supplies the INotificationListView the presenter drives; resolved on each get, so its
     * binding decides which view a new presenter serves.
     */
    private final Provider<INotificationListView> iViewProvider;

    private final Provider<UserDataManager> userManagerProvider;

    private final Provider<SmartRetrofit> smartRetrofitProvider;

    public NotificationListPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<INotificationListView> iViewProvider,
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
    public NotificationListPresenter get() {
        // Arguments are evaluated left to right, so a provider that throws stops the build before
        // the providers after it are asked.
        return new NotificationListPresenter(
                contextProvider.get(),
                webServiceProvider.get(),
                sessionManagerProvider.get(),
                iViewProvider.get(),
                userManagerProvider.get(),
                smartRetrofitProvider.get());
    }

    public static NotificationListPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<WebService> webServiceProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<INotificationListView> iViewProvider,
            Provider<UserDataManager> userManagerProvider,
            Provider<SmartRetrofit> smartRetrofitProvider) {
        return new NotificationListPresenter_Factory(
                contextProvider,
                webServiceProvider,
                sessionManagerProvider,
                iViewProvider,
                userManagerProvider,
                smartRetrofitProvider);
    }

    public static NotificationListPresenter newNotificationListPresenter(
            Context context,
            WebService webService,
            SessionManager sessionManager,
            INotificationListView iView,
            UserDataManager userManager,
            SmartRetrofit smartRetrofit) {
        // Ignores the stored providers; the caller supplies all six resolved values.
        return new NotificationListPresenter(
                context, webService, sessionManager, iView, userManager, smartRetrofit);
    }
}
