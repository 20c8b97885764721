package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity;
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link NotificationDetailActivity} to {@link NotificationDetailActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link NotificationDetailActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent.class)
public abstract class ActivityProvider_NotificationDetailActivityInjector$app_release {
  /**
   * This module only declares bindings, so the private constructor prevents instantiation.
   */
  private ActivityProvider_NotificationDetailActivityInjector$app_release() {}

  /**
   * Keys the builder by NotificationDetailActivity in the factory map. Without this entry, that
   * activity finds no factory and injection fails at runtime; two entries with this key in one
   * component fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationDetailActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link NotificationDetailActivity} class.
   */
  @Subcomponent(modules = NotificationDetailModule.class)
  public interface NotificationDetailActivitySubcomponent extends AndroidInjector<NotificationDetailActivity> {
    /**
     * The seeded NotificationDetailActivity instance is bound into this subcomponent, so
     * NotificationDetailModule can depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationDetailActivity> {}
  }
}
