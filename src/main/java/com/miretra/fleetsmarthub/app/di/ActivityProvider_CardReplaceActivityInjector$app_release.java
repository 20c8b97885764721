package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceActivity;
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link CardReplaceActivity} to {@link CardReplaceActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link CardReplaceActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent.class)
public abstract class ActivityProvider_CardReplaceActivityInjector$app_release {
  /**
   * The private constructor keeps this bindings-only module from ever being instantiated.
   */
  private ActivityProvider_CardReplaceActivityInjector$app_release() {}

  /**
   * Adds the builder to the factory map under CardReplaceActivity. Removing this entry makes
   * injection of that activity fail at runtime, and a duplicate key in one component is rejected
   * at build.
   */
  @Binds
  @IntoMap
  @ClassKey(CardReplaceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardReplaceActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link CardReplaceActivity} class.
   */
  @Subcomponent(modules = CardReplaceModule.class)
  public interface CardReplaceActivitySubcomponent extends AndroidInjector<CardReplaceActivity> {
    /**
     * The seeded CardReplaceActivity instance is bound, so CardReplaceModule can request it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardReplaceActivity> {}
  }
}
