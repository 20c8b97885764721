package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.payment.item.ItemEditActivity;
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link ItemEditActivity} to {@link ItemEditActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link ItemEditActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent.class)
public abstract class ActivityProvider_ItemEditActivityInjector$app_release {
  /**
   * This module declares bindings only, so the private constructor blocks instances.
   */
  private ActivityProvider_ItemEditActivityInjector$app_release() {}

  /**
   * Adds the builder to the factory map under ItemEditActivity. A missing entry fails injection at
   * runtime, and a repeated key is rejected at build.
   */
  @Binds
  @IntoMap
  @ClassKey(ItemEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ItemEditActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link ItemEditActivity} class.
   */
  @Subcomponent(modules = ItemEditModule.class)
  public interface ItemEditActivitySubcomponent extends AndroidInjector<ItemEditActivity> {
    /**
     * The seeded ItemEditActivity is bound so that ItemEditModule can depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ItemEditActivity> {}
  }
}
