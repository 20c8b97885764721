/*
 * Builds a SessionManager for Dagger by keeping one Provider per dependency and, on each get(),
 * asking every provider for a value and passing them all to the module's
 * provideSessionManager$app_release method. The constructor and the static create take the same
 * module plus eleven providers. proxyProvideSessionManager$app_release makes the module call and
 * rejects a null result. The providers are read in the order of the module method's parameters, so
 * the constructor, create, get and the proxy call must stay aligned whenever a dependency is
 * added, removed or reordered.
 */
package com.miretra.fleetsmarthub.app.di;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.AccountDataManager;
import com.miretra.fleetsmarthub.managers.HomeManager;
import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.TransactionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.repository.BanksRepository;
import com.miretra.fleetsmarthub.repository.CardsRepository;
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository;
import com.miretra.fleetsmarthub.repository.DriversRepository;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManager$app_releaseFactory implements Factory<SessionManager> {
  /**
   * The module instance whose provide method builds the SessionManager; this factory holds it for
   * its whole life and never replaces it.
   */
  private final AppModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<AccountDataManager> accountDataManagerProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<CurrentInvoiceRepository> currentInvoiceRepositoryProvider;

  private final Provider<DriversRepository> driversRepositoryProvider;

  private final Provider<BanksRepository> banksRepositoryProvider;

  /**
   * Context is the last argument in the constructor, in create and in the module call, and must
   * stay last in all three.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSessionManager$app_releaseFactory(AppModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AccountDataManager> accountDataManagerProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CurrentInvoiceRepository> currentInvoiceRepositoryProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<BanksRepository> banksRepositoryProvider, Provider<Context> contextProvider) {
    // Only references are stored here; no provider's get is called, so no dependency is resolved
    // until get() runs.
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.accountDataManagerProvider = accountDataManagerProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.currentInvoiceRepositoryProvider = currentInvoiceRepositoryProvider;
    this.driversRepositoryProvider = driversRepositoryProvider;
    this.banksRepositoryProvider = banksRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    // The providers are read in parameter order, preferences first and context last, before the
    // module method runs. This class caches nothing, so every get call reaches the module method
    // again.
    return proxyProvideSessionManager$app_release(module, preferenceManagerProvider.get(), userDataManagerProvider.get(), accountDataManagerProvider.get(), homeManagerProvider.get(), transactionManagerProvider.get(), paymentsRepositoryProvider.get(), cardsRepositoryProvider.get(), currentInvoiceRepositoryProvider.get(), driversRepositoryProvider.get(), banksRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static AppModule_ProvideSessionManager$app_releaseFactory create(AppModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AccountDataManager> accountDataManagerProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CurrentInvoiceRepository> currentInvoiceRepositoryProvider,
      Provider<DriversRepository> driversRepositoryProvider,
      Provider<BanksRepository> banksRepositoryProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideSessionManager$app_releaseFactory(module, preferenceManagerProvider, userDataManagerProvider, accountDataManagerProvider, homeManagerProvider, transactionManagerProvider, paymentsRepositoryProvider, cardsRepositoryProvider, currentInvoiceRepositoryProvider, driversRepositoryProvider, banksRepositoryProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a SessionManager through the
   * module without going through providers.
   */
  public static SessionManager proxyProvideSessionManager$app_release(AppModule instance,
      PreferenceManager preferenceManager, UserDataManager userDataManager,
      AccountDataManager accountDataManager, HomeManager homeManager,
      TransactionManager transactionManager, PaymentsRepository paymentsRepository,
      CardsRepository cardsRepository, CurrentInvoiceRepository currentInvoiceRepository,
      DriversRepository driversRepository, BanksRepository banksRepository, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null SessionManager never reaches an injected class.
    return Preconditions.checkNotNull(instance.provideSessionManager$app_release(preferenceManager, userDataManager, accountDataManager, homeManager, transactionManager, paymentsRepository, cardsRepository, currentInvoiceRepository, driversRepository, banksRepository, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
