/*
 * Supplies the application-wide objects of the Dagger graph, each one @Singleton, so one instance
 * exists per AppComponent. Because the application caches its component, that also means one per
 * process. The network objects form a chain: one SmartRetrofit feeds WebService and Gson,
 * WebService feeds every repository, and SessionManager receives the managers, the repositories
 * and the Context. Dagger works out this order from the parameters, so the providers may appear in
 * any order here.
 */
package com.miretra.fleetsmarthub.app.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.miretra.fleetsmarthub.managers.AccountDataManager
import com.miretra.fleetsmarthub.managers.HomeManager
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.TransactionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.network.SmartRetrofit
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.repository.BanksRepository
import com.miretra.fleetsmarthub.repository.CardsRepository
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository
import com.miretra.fleetsmarthub.repository.DriversRepository
import com.miretra.fleetsmarthub.repository.PaymentsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * Exposes the Application bound by the component builder as a plain Context, which
     * SessionManager then receives.
     */
    @Provides
    @Singleton
    internal fun provideContext(app: Application): Context {
        return app
    }

    /**
     * UserDataManager is returned as an object rather than constructed, so the same instance also
     * exists outside the graph.
     */
    @Provides
    @Singleton
    internal fun provideUserDataManager(): UserDataManager {
        return UserDataManager
    }

    @Provides
    @Singleton
    internal fun provideAccountManager(): AccountDataManager {
        return AccountDataManager()
    }

    @Provides
    @Singleton
    internal fun provideHomeManager(): HomeManager {
        return HomeManager()
    }

    @Provides
    @Singleton
    internal fun provideTransactionsManager(): TransactionManager {
        return TransactionManager()
    }

    @Provides
    @Singleton
    internal fun provideAPI(retrofit: SmartRetrofit): WebService {
        return WebService(retrofit)
    }

    /**
     * Created with no arguments; its setup(sessionManager) and its certificate pinning are applied
     * later, in the application's onCreate.
     */
    @Provides
    @Singleton
    internal fun provideRetrofit(): SmartRetrofit {
        return SmartRetrofit()
    }

    /**
     * Taken from SmartRetrofit rather than built new, so every injected Gson is that same instance
     * from the singleton SmartRetrofit.
     */
    @Provides
    @Singleton
    internal fun provideGson(retrofit: SmartRetrofit): Gson {
        return retrofit.gson
    }

    /**
     * PreferenceManager is also an object, so code that reads it directly and code that injects it
     * share the same state.
     */
    @Provides
    @Singleton
    internal fun providePreferenceManager() : PreferenceManager {
        return PreferenceManager
    }

    /**
     * Pulls in every other manager and repository this module provides, so the first request for
     * SessionManager, as when the application is injected, creates the whole graph below it,
     * including WebService and SmartRetrofit.
     */
    @Provides
    @Singleton
    internal fun provideSessionManager(
        preferenceManager: PreferenceManager,
        userDataManager: UserDataManager,
        accountDataManager: AccountDataManager,
        homeManager: HomeManager,
        transactionManager: TransactionManager,
        paymentsRepository: PaymentsRepository,
        cardsRepository: CardsRepository,
        currentInvoiceRepository: CurrentInvoiceRepository,
        driversRepository: DriversRepository,
        banksRepository: BanksRepository,
        context: Context
    ): SessionManager {
        return SessionManager(
            preferenceManager, userDataManager,
            accountDataManager,
            homeManager,
            transactionManager,
            paymentsRepository,
            cardsRepository,
            currentInvoiceRepository,
            driversRepository,
            banksRepository,
            context
        )
    }

    @Provides
    @Singleton
    internal fun provideBanksRepository(webService: WebService) : BanksRepository {
        return BanksRepository(
            webService
        )
    }

    @Provides
    @Singleton
    internal fun provideCardsRepository(webService: WebService) : CardsRepository {
        return CardsRepository(
            webService
        )
    }

    @Provides
    @Singleton
    internal fun providePaymentsRepository(webService: WebService) : PaymentsRepository {
        return PaymentsRepository(
            webService
        )
    }

    @Provides
    @Singleton
    internal fun provideCurrentInvoiceRepository(webService: WebService) : CurrentInvoiceRepository {
        return CurrentInvoiceRepository(
            webService
        )
    }

    @Provides
    @Singleton
    internal fun provideDriversRepository(webService: WebService) : DriversRepository {
        return DriversRepository(webService)
    }
}
