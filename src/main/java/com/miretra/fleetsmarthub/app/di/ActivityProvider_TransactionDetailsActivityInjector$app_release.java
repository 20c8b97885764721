/*
 * Sets up injection for TransactionDetailsActivity. It declares a subcomponent and binds its
 * builder as the factory stored under the TransactionDetailsActivity class key in the injector
 * map.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.transaction.TransactionModule;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent.class)
public abstract class ActivityProvider_TransactionDetailsActivityInjector$app_release {
    private ActivityProvider_TransactionDetailsActivityInjector$app_release() {
    }

    @Binds
    @ClassKey(TransactionDetailsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionDetailsActivitySubcomponent.Builder builder);

    /**
     * This subcomponent installs TransactionModule rather than a module of its own. The details
     * activity therefore receives the same bindings as TransactionActivity, plus its own seeded
     * activity instance.
     */
    @Subcomponent(modules = {TransactionModule.class})
    public interface TransactionDetailsActivitySubcomponent extends AndroidInjector<TransactionDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TransactionDetailsActivity> {
        }
    }
}
