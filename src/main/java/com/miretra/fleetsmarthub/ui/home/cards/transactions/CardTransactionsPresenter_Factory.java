/*
 * Builds CardTransactionsPresenter instances for Dagger from four providers: web service, session
 * manager, view and user data manager. get resolves all four providers at call time and hands the
 * results to the presenter constructor in that order. newCardTransactionsPresenter takes objects
 * that are already resolved and skips the providers. create is a plain static alternative to the
 * constructor.
 */
package com.miretra.fleetsmarthub.ui.home.cards.transactions;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardTransactionsPresenter_Factory implements Factory<CardTransactionsPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The view is itself a provided dependency, so the presenter receives its ICardTransactionsView
   * at construction rather than attaching to one later.
   */
  private final Provider<ICardTransactionsView> iViewProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public CardTransactionsPresenter_Factory(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ICardTransactionsView> iViewProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public CardTransactionsPresenter get() {
    // Every provider is read on each call and a new presenter is built. The argument order must
    // match the presenter constructor's parameter order.
    return new CardTransactionsPresenter(webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userDataManagerProvider.get());
  }

  public static CardTransactionsPresenter_Factory create(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ICardTransactionsView> iViewProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new CardTransactionsPresenter_Factory(webServiceProvider, sessionManagerProvider, iViewProvider, userDataManagerProvider);
  }

  public static CardTransactionsPresenter newCardTransactionsPresenter(
      WebService webService, SessionManager sessionManager, ICardTransactionsView iView,
      UserDataManager userDataManager) {
    return new CardTransactionsPresenter(webService, sessionManager, iView, userDataManager);
  }
}
