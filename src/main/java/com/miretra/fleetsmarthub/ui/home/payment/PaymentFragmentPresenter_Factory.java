/*
 * Builds PaymentFragmentPresenter instances from seven providers, including an Android Context
 * that the other presenters shown here do not receive. get resolves every provider when called and
 * passes the results to the presenter constructor in field order. newPaymentFragmentPresenter
 * takes already-resolved values instead. create and the constructor only store providers.
 */
package com.miretra.fleetsmarthub.ui.home.payment;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFragmentPresenter_Factory implements Factory<PaymentFragmentPresenter> {
  /**
   * The Context comes from a provider, so which Context reaches the presenter is decided by the
   * binding that supplies it, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IPaymentFragmentView> iViewProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<CurrentInvoiceRepository> invoiceRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Unlike the home factory, this one takes the payments repository before the invoice repository,
   * and the preference manager last. get and newPaymentFragmentPresenter both follow this order.
   */
  public PaymentFragmentPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<IPaymentFragmentView> iViewProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CurrentInvoiceRepository> invoiceRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.iViewProvider = iViewProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PaymentFragmentPresenter get() {
    // Providers are read left to right on each call, so the context is resolved first. A failure
    // in any provider stops construction before the later ones are read.
    return new PaymentFragmentPresenter(contextProvider.get(), webServiceProvider.get(), iViewProvider.get(), userManagerProvider.get(), paymentsRepositoryProvider.get(), invoiceRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static PaymentFragmentPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<IPaymentFragmentView> iViewProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CurrentInvoiceRepository> invoiceRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PaymentFragmentPresenter_Factory(contextProvider, webServiceProvider, iViewProvider, userManagerProvider, paymentsRepositoryProvider, invoiceRepositoryProvider, preferenceManagerProvider);
  }

  public static PaymentFragmentPresenter newPaymentFragmentPresenter(Context context,
      WebService webService, IPaymentFragmentView iView, UserDataManager userManager,
      PaymentsRepository paymentsRepository, CurrentInvoiceRepository invoiceRepository,
      PreferenceManager preferenceManager) {
    return new PaymentFragmentPresenter(context, webService, iView, userManager, paymentsRepository, invoiceRepository, preferenceManager);
  }
}
