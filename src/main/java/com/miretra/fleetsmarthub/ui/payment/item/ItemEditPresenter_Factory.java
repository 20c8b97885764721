/*
 * Builds ItemEditPresenter instances for Dagger from six providers: context, web service, session
 * manager, user data manager, view and banks repository. The constructor and create only hold the
 * providers, and get resolves them to construct the presenter. newItemEditPresenter builds one
 * straight from instances the caller supplies.
 */
package com.miretra.fleetsmarthub.ui.payment.item;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.BanksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemEditPresenter_Factory implements Factory<ItemEditPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userManagerProvider;

  private final Provider<IItemEditView> iViewProvider;

  private final Provider<BanksRepository> banksRepositoryProvider;

  public ItemEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<IItemEditView> iViewProvider,
      Provider<BanksRepository> banksRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.iViewProvider = iViewProvider;
    this.banksRepositoryProvider = banksRepositoryProvider;
  }

  /**
   * Resolves all six providers on each call, giving a new presenter every time. In this
   * constructor the UserDataManager comes before the view, unlike in the other payment presenters.
   * When editing any of these argument lists, follow this class's own order rather than copying
   * from a sibling factory.
   */
  @Override
  public ItemEditPresenter get() {
    return new ItemEditPresenter(contextProvider.get(), webServiceProvider.get(), sessionManagerProvider.get(), userManagerProvider.get(), iViewProvider.get(), banksRepositoryProvider.get());
  }

  public static ItemEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userManagerProvider,
      Provider<IItemEditView> iViewProvider,
      Provider<BanksRepository> banksRepositoryProvider) {
    return new ItemEditPresenter_Factory(contextProvider, webServiceProvider, sessionManagerProvider, userManagerProvider, iViewProvider, banksRepositoryProvider);
  }

  /**
   * Uses the same parameter order as get, with the user manager ahead of the view. It builds one
   * presenter per call without touching the providers.
   */
  public static ItemEditPresenter newItemEditPresenter(Context context, WebService webService,
      SessionManager sessionManager, UserDataManager userManager, IItemEditView view,
      BanksRepository banksRepository) {
    return new ItemEditPresenter(context, webService, sessionManager, userManager, view, banksRepository);
  }
}
