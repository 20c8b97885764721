/*
 * Creates CardDetailPresenter objects from five providers: an Android Context, the WebService, a
 * SessionManager, the detail view and a UserDataManager. The constructor and create() only keep
 * the providers, and get() resolves all five when a presenter is requested. newCardDetailPresenter
 * is the plain constructor call, for callers that already hold the five values.
 */
package com.miretra.fleetsmarthub.ui.home.cards.detail;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDetailPresenter_Factory implements Factory<CardDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ICardDetailView> iViewProvider;

  private final Provider<UserDataManager> userManagerProvider;

  public CardDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ICardDetailView> iViewProvider, Provider<UserDataManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CardDetailPresenter get() {
    // Arguments are evaluated left to right, so contextProvider is resolved first and
    // userManagerProvider last; if any provider throws, no presenter is built and the providers
    // after it are not queried.
    return newCardDetailPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userManagerProvider.get());
  }

  public static CardDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ICardDetailView> iViewProvider, Provider<UserDataManager> userManagerProvider) {
    return new CardDetailPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, iViewProvider, userManagerProvider);
  }

  public static CardDetailPresenter newCardDetailPresenter(Context context, WebService webService,
      SessionManager sessionManager, ICardDetailView iView, UserDataManager userManager) {
    // The five values reach the constructor in exactly the order of the parameters.
    return new CardDetailPresenter(context, webService, sessionManager, iView, userManager);
  }
}
