/*
 * Produces CardReplacePresenter objects from a WebService, a SessionManager, the replace view and
 * an AccountDataManager. Unlike the detail and status presenter factories shown, the fourth
 * dependency is an AccountDataManager, not a UserDataManager. get() resolves the four providers in
 * constructor order and passes the results through newCardReplacePresenter.
 */
package com.miretra.fleetsmarthub.ui.home.cards.replace;

import com.miretra.fleetsmarthub.managers.AccountDataManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReplacePresenter_Factory implements Factory<CardReplacePresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ICardReplaceView> iViewProvider;

  private final Provider<AccountDataManager> accountManagerProvider;

  public CardReplacePresenter_Factory(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ICardReplaceView> iViewProvider,
      Provider<AccountDataManager> accountManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CardReplacePresenter get() {
    // Each call queries all four providers again, so whether the web service or managers are
    // reused across presenters is decided by the provider bindings, not here, and an exception
    // from any provider stops the presenter from being built.
    return newCardReplacePresenter(webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), accountManagerProvider.get());
  }

  public static CardReplacePresenter_Factory create(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ICardReplaceView> iViewProvider,
      Provider<AccountDataManager> accountManagerProvider) {
    return new CardReplacePresenter_Factory(webServiceProvider, sessionManagerProvider, iViewProvider, accountManagerProvider);
  }

  public static CardReplacePresenter newCardReplacePresenter(WebService webService,
      SessionManager sessionManager, ICardReplaceView iView, AccountDataManager accountManager) {
    return new CardReplacePresenter(webService, sessionManager, iView, accountManager);
  }
}
