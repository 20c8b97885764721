/*
 * Gives PaymentEditActivity its own injector. The subcomponent below installs PaymentEditModule,
 * and its builder is bound as the AndroidInjector.Factory stored under the PaymentEditActivity
 * class key.
 */
package com.miretra.fleetsmarthub.app.di;

import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity;
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent.class)
public abstract class ActivityProvider_PaymentEditActivityInjector$app_release {
    /**
     * Private and never called; the class exists only for its annotations and abstract binding,
     * which Dagger reads without creating an instance.
     */
    private ActivityProvider_PaymentEditActivityInjector$app_release() {
    }

    @Binds
    @ClassKey(PaymentEditActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentEditActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {PaymentEditModule.class})
    public interface PaymentEditActivitySubcomponent extends AndroidInjector<PaymentEditActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentEditActivity> {
        }
    }
}
