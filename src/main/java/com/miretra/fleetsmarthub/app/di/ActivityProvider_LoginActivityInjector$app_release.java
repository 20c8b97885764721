package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.login.LoginActivity;
import com.miretra.fleetsmarthub.ui.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps {@link LoginActivity} to {@link LoginActivitySubcomponent}.
 *
 * <p>
 * From here, Dagger's implementation of {@link AndroidInjector} will look for a
 * {@link AndroidInjector.Factory} that maps {@link LoginActivity} to its corresponding {@link ClassKey},
 * and that factory will be used to create an instance of {@link AndroidInjector} that corresponds
 * to the key.
 */
@Module(subcomponents = ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent.class)
public abstract class ActivityProvider_LoginActivityInjector$app_release {
  /**
   * The private constructor keeps this declarations-only module from being created.
   */
  private ActivityProvider_LoginActivityInjector$app_release() {}

  /**
   * Registers the builder under LoginActivity in the class-keyed factory map. A duplicate key in
   * one component is rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder
  );

  /**
   * This subcomponent implements the pattern given by the {@link dagger.android.AndroidInjector}
   * documentation. We use it to inject the {@link LoginActivity} class.
   */
  @Subcomponent(modules = LoginModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * Seeding binds the LoginActivity instance for use by LoginModule bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
