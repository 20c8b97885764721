package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity;
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link CardTransactionsActivity} to {@link CardTransactionsActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link CardTransactionsActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent.class)
public abstract class ActivityProvider_CardTransactionsActivityInjector$app_release {
  /**
   * The private constructor stops this bindings-only module from being instantiated.
   */
  private ActivityProvider_CardTransactionsActivityInjector$app_release() {}

  /**
   * Keys the builder by CardTransactionsActivity in the factory map. That activity resolves its
   * injector through this key, so renaming or moving the class requires this key to follow it.
   */
  @Binds
  @IntoMap
  @ClassKey(CardTransactionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardTransactionsActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link CardTransactionsActivity} class.
   */
  @Subcomponent(modules = CardTransactionsModule.class)
  public interface CardTransactionsActivitySubcomponent extends AndroidInjector<CardTransactionsActivity> {
    /**
     * The seeded CardTransactionsActivity instance is bound into the subcomponent, where
     * CardTransactionsModule bindings can depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardTransactionsActivity> {}
  }
}
