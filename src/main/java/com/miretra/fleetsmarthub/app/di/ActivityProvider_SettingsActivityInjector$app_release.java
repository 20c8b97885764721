/*
 * Declares the injection scope for SettingsActivity: a subcomponent over SettingsModule. Its
 * builder is bound into the multibound map of injector factories under the SettingsActivity class
 * key.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.account.settings.SettingsActivity;
import com.miretra.fleetsmarthub.ui.account.settings.SettingsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent.class)
public abstract class ActivityProvider_SettingsActivityInjector$app_release {
    private ActivityProvider_SettingsActivityInjector$app_release() {
    }

    @Binds
    @ClassKey(SettingsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {SettingsModule.class}
    )
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
        }
    }
}
