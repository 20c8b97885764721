/*
 * Builds CardsFragmentPresenter objects from three providers: the fragment view, a CardsRepository
 * and a UserDataManager. The constructor and create() only store the providers, and get() resolves
 * them and passes the results through newCardsFragmentPresenter to the presenter constructor.
 */
package com.miretra.fleetsmarthub.ui.home.cards;

import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.repository.CardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsFragmentPresenter_Factory implements Factory<CardsFragmentPresenter> {
  private final Provider<ICardsFragmentView> iViewProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<UserDataManager> userManagerProvider;

  public CardsFragmentPresenter_Factory(Provider<ICardsFragmentView> iViewProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<UserDataManager> userManagerProvider) {
    this.iViewProvider = iViewProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CardsFragmentPresenter get() {
    // Every call makes a new presenter and queries each provider again, left to right, so whether
    // presenters share a repository or user manager depends on how those providers are bound.
    return newCardsFragmentPresenter(iViewProvider.get(), cardsRepositoryProvider.get(), userManagerProvider.get());
  }

  public static CardsFragmentPresenter_Factory create(Provider<ICardsFragmentView> iViewProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<UserDataManager> userManagerProvider) {
    return new CardsFragmentPresenter_Factory(iViewProvider, cardsRepositoryProvider, userManagerProvider);
  }

  /**
   * This static path needs no providers, and its arguments reach the constructor in the order
   * listed.
   */
  public static CardsFragmentPresenter newCardsFragmentPresenter(ICardsFragmentView iView,
      CardsRepository cardsRepository, UserDataManager userManager) {
    return new CardsFragmentPresenter(iView, cardsRepository, userManager);
  }
}
