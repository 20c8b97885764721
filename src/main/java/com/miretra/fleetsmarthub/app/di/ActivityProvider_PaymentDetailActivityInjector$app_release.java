/*
 * Wires PaymentDetailActivity into dagger-android injection. It declares a subcomponent over
 * PaymentDetailModule and publishes that subcomponent's builder as the activity's injector factory
 * in a class-keyed map.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.payment.PaymentDetailActivity;
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent.class)
public abstract class ActivityProvider_PaymentDetailActivityInjector$app_release {
    private ActivityProvider_PaymentDetailActivityInjector$app_release() {
    }

    @Binds
    @ClassKey(PaymentDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentDetailActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {PaymentDetailModule.class}
    )
    public interface PaymentDetailActivitySubcomponent extends AndroidInjector<PaymentDetailActivity> {
        // Extending AndroidInjector.Builder makes this a Factory whose create call seeds the
        // activity instance before building. Because of that, bindings in PaymentDetailModule can
        // depend on the activity itself.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentDetailActivity> {
        }
    }
}
