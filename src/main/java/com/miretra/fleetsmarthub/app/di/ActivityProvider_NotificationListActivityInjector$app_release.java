package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.notification.list.NotificationListActivity;
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link NotificationListActivity} to {@link NotificationListActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link NotificationListActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent.class)
public abstract class ActivityProvider_NotificationListActivityInjector$app_release {
  /**
   * The private constructor stops this bindings-only module from ever being instantiated.
   */
  private ActivityProvider_NotificationListActivityInjector$app_release() {}

  /**
   * Maps NotificationListActivity to this builder in the class-keyed factory map. That activity
   * looks up its injector by this key, so a missing entry fails at runtime and a duplicate fails
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationListActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link NotificationListActivity} class.
   */
  @Subcomponent(modules = NotificationListModule.class)
  public interface NotificationListActivitySubcomponent extends AndroidInjector<NotificationListActivity> {
    /**
     * The seeded NotificationListActivity instance becomes a binding available to
     * NotificationListModule.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationListActivity> {}
  }
}
