/*
 * Builds PaymentEditPresenter instances for Dagger from eight providers. On top of the context,
 * web service, session, view and user data dependencies, it also needs a banks repository, a
 * payments repository and a preference manager. The constructor and create only capture the
 * providers, and get resolves them all at once to construct the presenter. newPaymentEditPresenter
 * builds the same presenter from instances the caller already holds.
 */
package com.miretra.fleetsmarthub.ui.payment.edit;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.BanksRepository;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentEditPresenter_Factory implements Factory<PaymentEditPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IPaymentEditView> iViewProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<BanksRepository> banksRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * create forwards its arguments to this constructor in the same order. Reordering or adding a
   * dependency means changing both signatures, the fields and the argument list in get together.
   */
  public PaymentEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IPaymentEditView> iViewProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<BanksRepository> banksRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userManagerProvider = userManagerProvider;
    this.banksRepositoryProvider = banksRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Every provider is resolved on each call, so each get yields a new presenter. The eight values
   * are passed by position in the order context, web service, session manager, view, user manager,
   * banks repository, payments repository, then preference manager. That order must match the
   * presenter's constructor.
   */
  @Override
  public PaymentEditPresenter get() {
    return new PaymentEditPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userManagerProvider.get(), banksRepositoryProvider.get(), paymentsRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static PaymentEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IPaymentEditView> iViewProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<BanksRepository> banksRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PaymentEditPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, iViewProvider, userManagerProvider, banksRepositoryProvider, paymentsRepositoryProvider, preferenceManagerProvider);
  }

  /**
   * Takes the eight dependencies as plain objects in the same order get passes them, and
   * constructs one presenter per call without consulting any provider.
   */
  public static PaymentEditPresenter newPaymentEditPresenter(Context context, WebService webService,
      SessionManager sessionManager, IPaymentEditView view, UserDataManager userManager,
      BanksRepository banksRepository, PaymentsRepository paymentsRepository, PreferenceManager preferenceManager) {
    return new PaymentEditPresenter(context, webService, sessionManager, view, userManager, banksRepository, paymentsRepository, preferenceManager);
  }
}
