package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailActivity;
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link CardDetailActivity} to {@link CardDetailActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link CardDetailActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent.class)
public abstract class ActivityProvider_CardDetailActivityInjector$app_release {
  /**
   * This module only declares bindings, so the private constructor blocks any instance of it.
   */
  private ActivityProvider_CardDetailActivityInjector$app_release() {}

  /**
   * Adds the builder to the class-keyed factory map under CardDetailActivity. Without this entry,
   * injecting that activity fails at runtime because no factory is found.
   */
  @Binds
  @IntoMap
  @ClassKey(CardDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardDetailActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link CardDetailActivity} class.
   */
  @Subcomponent(modules = CardDetailModule.class)
  public interface CardDetailActivitySubcomponent extends AndroidInjector<CardDetailActivity> {
    /**
     * Seeding binds the CardDetailActivity instance, which makes it injectable into
     * CardDetailModule bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardDetailActivity> {}
  }
}
