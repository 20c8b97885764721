/*
 * Creates TransactionDetailsPresenter objects from four providers: an Android Context, the web
 * service, the session manager and the details view. get() resolves each provider and hands the
 * values to newTransactionDetailsPresenter, the only method that calls the presenter constructor.
 * create is a static alternative to the constructor. Unlike the TransactionPresenter factory, this
 * presenter also takes a Context.
 */
package com.miretra.fleetsmarthub.ui.transaction.details;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDetailsPresenter_Factory implements Factory<TransactionDetailsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ITransactionDetailsView> iViewProvider;

  public TransactionDetailsPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ITransactionDetailsView> iViewProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.iViewProvider = iViewProvider;
  }

  @Override
  public TransactionDetailsPresenter get() {
    // Each call returns a newly constructed presenter; any sharing of the Context, service or view
    // between presenters comes from the providers, not from this class.
    return newTransactionDetailsPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), iViewProvider.get());
  }

  public static TransactionDetailsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ITransactionDetailsView> iViewProvider) {
    return new TransactionDetailsPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, iViewProvider);
  }

  public static TransactionDetailsPresenter newTransactionDetailsPresenter(Context context,
      WebService webService, SessionManager sessionManager, ITransactionDetailsView iView) {
    return new TransactionDetailsPresenter(context, webService, sessionManager, iView);
  }
}
