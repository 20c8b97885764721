package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusActivity;
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link CardStatusActivity} to {@link CardStatusActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link CardStatusActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent.class)
public abstract class ActivityProvider_CardStatusActivityInjector$app_release {
  /**
   * Declares bindings only, so the private constructor prevents instantiation.
   */
  private ActivityProvider_CardStatusActivityInjector$app_release() {}

  /**
   * Maps CardStatusActivity to this subcomponent's builder in the class-keyed factory map. A
   * duplicate key within one component is a build error, and a missing one fails injection at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(CardStatusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardStatusActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link CardStatusActivity} class.
   */
  @Subcomponent(modules = CardStatusModule.class)
  public interface CardStatusActivitySubcomponent extends AndroidInjector<CardStatusActivity> {
    /**
     * The seeded CardStatusActivity becomes a binding that CardStatusModule can use.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardStatusActivity> {}
  }
}
