/*
 * Creates CardStatusPresenter objects from a WebService, a SessionManager, the status view and a
 * UserDataManager. The constructor and create() only store the providers, and get() resolves them
 * left to right and hands the results to newCardStatusPresenter, which calls the presenter
 * constructor with the same argument order.
 */
package com.miretra.fleetsmarthub.ui.home.cards.status;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardStatusPresenter_Factory implements Factory<CardStatusPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ICardStatusView> iViewProvider;

  private final Provider<UserDataManager> userManagerProvider;

  public CardStatusPresenter_Factory(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ICardStatusView> iViewProvider,
      Provider<UserDataManager> userManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CardStatusPresenter get() {
    // Nothing is cached between calls, so two get() calls give two presenter objects, each built
    // from whatever the providers return at that moment.
    return newCardStatusPresenter(webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userManagerProvider.get());
  }

  public static CardStatusPresenter_Factory create(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ICardStatusView> iViewProvider,
      Provider<UserDataManager> userManagerProvider) {
    return new CardStatusPresenter_Factory(webServiceProvider, sessionManagerProvider, iViewProvider, userManagerProvider);
  }

  /**
   * A static entry point for callers that already hold the four dependencies and need no
   * providers.
   */
  public static CardStatusPresenter newCardStatusPresenter(WebService webService,
      SessionManager sessionManager, ICardStatusView iView, UserDataManager userManager) {
    return new CardStatusPresenter(webService, sessionManager, iView, userManager);
  }
}
