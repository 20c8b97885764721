/*
 * Builds TransactionPresenter instances for Dagger's Factory contract from eight providers: the
 * web service, session, view, user data, driver and card repositories, preferences and the
 * transaction manager. The constructor only stores the providers, and nothing is resolved until
 * get(). get() pulls one value from each provider and passes them to the static
 * newTransactionPresenter, the single place that calls the presenter's constructor. create is a
 * static equivalent of the constructor, and newTransactionPresenter can also be called directly
 * with ready-made instances, bypassing the providers.
 */
package com.miretra.fleetsmarthub.ui.transaction;

import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.TransactionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.CardsRepository;
import com.miretra.fleetsmarthub.repository.DriversRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionPresenter_Factory implements Factory<TransactionPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The view the presenter will drive also comes from a provider, so it is looked up when get()
   * runs, not when the factory is constructed.
   */
  private final Provider<ITransactionActivityView> iViewProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<DriversRepository> driversRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  /**
   * No argument is checked here; a null provider shows up only as a NullPointerException when
   * get() dereferences it.
   */
  public TransactionPresenter_Factory(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ITransactionActivityView> iViewProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.driversRepositoryProvider = driversRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public TransactionPresenter get() {
    // Every get() call asks each of the eight providers again and constructs a new
    // TransactionPresenter, so this factory caches nothing itself. Java evaluates the arguments
    // left to right, so the providers are queried in constructor parameter order.
    return newTransactionPresenter(webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userDataManagerProvider.get(), driversRepositoryProvider.get(), preferenceManagerProvider.get(), transactionManagerProvider.get(), cardsRepositoryProvider.get());
  }

  public static TransactionPresenter_Factory create(Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ITransactionActivityView> iViewProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    return new TransactionPresenter_Factory(webServiceProvider, sessionManagerProvider, iViewProvider, userDataManagerProvider, driversRepositoryProvider, preferenceManagerProvider, transactionManagerProvider, cardsRepositoryProvider);
  }

  /**
   * Because construction lives only in this method, a change to the presenter's constructor
   * signature needs matching changes here, in get() and in the provider fields.
   */
  public static TransactionPresenter newTransactionPresenter(WebService webService,
      SessionManager sessionManager, ITransactionActivityView iView,
      UserDataManager userDataManager, DriversRepository driversRepository,
      PreferenceManager preferenceManager, TransactionManager transactionManager,
      CardsRepository cardsRepository) {
    return new TransactionPresenter(webService, sessionManager, iView, userDataManager, driversRepository, preferenceManager, transactionManager, cardsRepository);
  }
}
