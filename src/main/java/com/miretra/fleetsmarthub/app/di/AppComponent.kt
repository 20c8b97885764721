/*
 * Root Dagger graph of the app, built once in SmartHubApplication from AppModule, ActivityProvider
 * and the support injection module. The builder binds the Application, and the inject methods fill
 * the @Inject fields of the four listed types directly instead of through the activity injector
 * map.
 */
package com.miretra.fleetsmarthub.app.di

import android.app.Application
import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.service.SessionTimeoutService
import com.miretra.fleetsmarthub.ui.DeepLinkActivity
import com.miretra.fleetsmarthub.ui.base.BaseActivity
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        (AndroidSupportInjectionModule::class),
        (AppModule::class),
        (ActivityProvider::class)
    ]
)
interface AppComponent {
    fun inject(app: SmartHubApplication)
    fun inject(service: SessionTimeoutService)
    fun inject(activity: DeepLinkActivity)
    fun inject(baseActivity: BaseActivity)
    @Component.Builder interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }
}
