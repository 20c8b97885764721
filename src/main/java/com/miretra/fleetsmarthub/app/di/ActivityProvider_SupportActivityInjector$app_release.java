/*
 * Registers SupportActivity for member injection. The subcomponent declared here installs
 * SupportModule, and the bound builder lets the dispatching injector build that subcomponent when
 * a SupportActivity is injected.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.account.support.SupportActivity;
import com.miretra.fleetsmarthub.ui.account.support.SupportModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent.class)
public abstract class ActivityProvider_SupportActivityInjector$app_release {
    private ActivityProvider_SupportActivityInjector$app_release() {
    }

    @Binds
    @ClassKey(SupportActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {SupportModule.class}
    )
    public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SupportActivity> {
        }
    }
}
