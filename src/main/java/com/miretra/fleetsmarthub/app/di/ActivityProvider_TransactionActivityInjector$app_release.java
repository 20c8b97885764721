/*
 * Connects TransactionActivity to dagger-android. It declares a subcomponent that installs
 * TransactionModule and enters that subcomponent's builder into the class-keyed injector factory
 * map, so injecting a TransactionActivity finds it.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity;
import com.miretra.fleetsmarthub.ui.transaction.TransactionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent.class)
public abstract class ActivityProvider_TransactionActivityInjector$app_release {
    private ActivityProvider_TransactionActivityInjector$app_release() {
    }

    @Binds
    @ClassKey(TransactionActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionActivitySubcomponent.Builder builder);

    /**
     * TransactionModule is also installed by the TransactionDetailsActivity subcomponent, so
     * changes to that module affect both activities.
     */
    @Subcomponent(modules = {TransactionModule.class})
    public interface TransactionActivitySubcomponent extends AndroidInjector<TransactionActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TransactionActivity> {
        }
    }
}
