/*
 * Builds HomeFragmentPresenter instances from eight providers: session, web service, view, home
 * and user data managers, preferences, the current invoice repository and the payments repository.
 * The constructor or create only stores the providers. get resolves all eight each time it is
 * called and passes them to the presenter constructor. newHomeFragmentPresenter accepts resolved
 * objects directly and bypasses the providers.
 */
package com.miretra.fleetsmarthub.ui.home.home;

import com.miretra.fleetsmarthub.managers.HomeManager;
import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IHomeFragmentView> iViewProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * The field name drops the Current prefix of CurrentInvoiceRepository; the payment factory uses
   * the same name, invoiceRepositoryProvider, for the same type.
   */
  private final Provider<CurrentInvoiceRepository> invoiceRepositoryProvider;

  /**
   * Both repositories also appear in PaymentFragmentPresenter_Factory. Whether the two presenters
   * receive the same instances depends on how the providers are bound, not on this class.
   */
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * This parameter order is the order that get and newHomeFragmentPresenter use for the presenter
   * constructor: session manager, web service, view, home manager, user manager, preferences,
   * invoice repository, then payments repository.
   */
  public HomeFragmentPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<WebService> webServiceProvider, Provider<IHomeFragmentView> iViewProvider,
      Provider<HomeManager> homeManagerProvider, Provider<UserDataManager> userManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CurrentInvoiceRepository> invoiceRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.iViewProvider = iViewProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // Providers are read left to right on each call. If one provider throws, the later ones are
    // not read and no presenter is returned.
    return new HomeFragmentPresenter(sessionManagerProvider.get(), webServiceProvider.get(), iViewProvider.get(), homeManagerProvider.get(), userManagerProvider.get(), preferenceManagerProvider.get(), invoiceRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  public static HomeFragmentPresenter_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<WebService> webServiceProvider, Provider<IHomeFragmentView> iViewProvider,
      Provider<HomeManager> homeManagerProvider, Provider<UserDataManager> userManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CurrentInvoiceRepository> invoiceRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new HomeFragmentPresenter_Factory(sessionManagerProvider, webServiceProvider, iViewProvider, homeManagerProvider, userManagerProvider, preferenceManagerProvider, invoiceRepositoryProvider, paymentsRepositoryProvider);
  }

  public static HomeFragmentPresenter newHomeFragmentPresenter(SessionManager sessionManager,
      WebService webService, IHomeFragmentView iView, HomeManager homeManager,
      UserDataManager userManager, PreferenceManager preferenceManager,
      CurrentInvoiceRepository invoiceRepository, PaymentsRepository paymentsRepository) {
    return new HomeFragmentPresenter(sessionManager, webService, iView, homeManager, userManager, preferenceManager, invoiceRepository, paymentsRepository);
  }
}
