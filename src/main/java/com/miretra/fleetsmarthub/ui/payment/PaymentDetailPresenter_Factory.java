/*
 * Builds PaymentDetailPresenter instances for Dagger from six providers: context, web service,
 * session manager, view, user data manager and payments repository. The constructor and create
 * only store the providers, and nothing is resolved until get runs. newPaymentDetailPresenter
 * serves callers that already hold all six objects and need no providers at all.
 */
package com.miretra.fleetsmarthub.ui.payment;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDetailPresenter_Factory implements Factory<PaymentDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IPaymentDetailView> iViewProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IPaymentDetailView> iViewProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  /**
   * Resolves all six providers afresh on every call and passes the results by position, so each
   * get returns a new presenter. Any change to the presenter's constructor parameters has to be
   * mirrored here, in the fields and in create.
   */
  @Override
  public PaymentDetailPresenter get() {
    return new PaymentDetailPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get(), userManagerProvider.get(), paymentsRepositoryProvider.get());
  }

  public static PaymentDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IPaymentDetailView> iViewProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentDetailPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, iViewProvider, userManagerProvider, paymentsRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely. The caller supplies ready instances in the same order that
   * get uses, and a new presenter is built on each call.
   */
  public static PaymentDetailPresenter newPaymentDetailPresenter(Context context,
      WebService webService, SessionManager sessionManager, IPaymentDetailView view,
      UserDataManager userManager, PaymentsRepository paymentsRepository) {
    return new PaymentDetailPresenter(context, webService, sessionManager, view, userManager, paymentsRepository);
  }
}
