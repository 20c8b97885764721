/*
 * Builds SettingsPresenter instances for Dagger. get() resolves a Context, a WebService and a
 * PreferenceManager from its providers and passes them to the presenter's constructor in that
 * order. create wraps three providers in a factory, while newSettingsPresenter skips the providers
 * and constructs from instances already in hand.
 */
package com.miretra.fleetsmarthub.ui.account.settings;

import android.content.Context;

import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.network.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SettingsPresenter_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each get() asks all three providers again and returns a new presenter, so no instance is
    // cached here. Any sharing depends on how the providers themselves are scoped.
    return new SettingsPresenter(contextProvider.get(), webServiceProvider.get(), preferenceManagerProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SettingsPresenter_Factory(contextProvider, webServiceProvider, preferenceManagerProvider);
  }

  public static SettingsPresenter newSettingsPresenter(Context context, WebService webService,
      PreferenceManager preferenceManager) {
    return new SettingsPresenter(context, webService, preferenceManager);
  }
}
