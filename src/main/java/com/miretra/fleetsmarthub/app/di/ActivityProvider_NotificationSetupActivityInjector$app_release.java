/*
 * Lets dagger-android inject NotificationSetupActivity. It declares a subcomponent built with
 * NotificationSetupModule and binds that subcomponent's builder into the map of injector factories
 * keyed by the activity class.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupActivity;
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent.class)
public abstract class ActivityProvider_NotificationSetupActivityInjector$app_release {
    private ActivityProvider_NotificationSetupActivityInjector$app_release() {
    }

    /**
     * The ClassKey must be the exact runtime class of the activity. The dispatching injector looks
     * up the factory by that class and throws if no entry matches.
     */
    @Binds
    @ClassKey(NotificationSetupActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSetupActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {NotificationSetupModule.class})
    public interface NotificationSetupActivitySubcomponent extends AndroidInjector<NotificationSetupActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationSetupActivity> {
        }
    }
}
