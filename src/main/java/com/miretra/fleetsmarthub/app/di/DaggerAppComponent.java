/*
 * Builds and holds the app's object graph. The static builder takes an Application, and the
 * private constructor fills each provider field once, in dependency order. The managers, the
 * network client and the repositories are created lazily and then shared. The twenty activity
 * classes and the four home-screen fragment classes each get a short-lived child injector, which
 * builds a fresh presenter whose view is the screen being injected. inject(SmartHubApplication)
 * gives the application a dispatching injector keyed by activity class; an activity passed to it
 * is matched by class to its child builder, seeded and injected. All shared state lives in the
 * double-checked providers of the outer instance, which every child injector reads through its
 * enclosing reference.
 */
package com.miretra.fleetsmarthub.app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miretra.fleetsmarthub.app.SmartHubApplication;
import com.miretra.fleetsmarthub.app.SmartHubApplication_MembersInjector;
import com.miretra.fleetsmarthub.managers.AccountDataManager;
import com.miretra.fleetsmarthub.managers.HomeManager;
import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.managers.SessionManager;
import com.miretra.fleetsmarthub.managers.TransactionManager;
import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.network.SmartRetrofit;
import com.miretra.fleetsmarthub.network.WebService;
import com.miretra.fleetsmarthub.repository.BanksRepository;
import com.miretra.fleetsmarthub.repository.CardsRepository;
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository;
import com.miretra.fleetsmarthub.repository.DriversRepository;
import com.miretra.fleetsmarthub.repository.PaymentsRepository;
import com.miretra.fleetsmarthub.service.SessionTimeoutService;
import com.miretra.fleetsmarthub.service.SessionTimeoutService_MembersInjector;
import com.miretra.fleetsmarthub.ui.DeepLinkActivity;
import com.miretra.fleetsmarthub.ui.DeepLinkActivity_MembersInjector;
import com.miretra.fleetsmarthub.ui.account.account.AccountActivity;
import com.miretra.fleetsmarthub.ui.account.account.AccountPresenter;
import com.miretra.fleetsmarthub.ui.account.settings.SettingsActivity;
import com.miretra.fleetsmarthub.ui.account.settings.SettingsPresenter;
import com.miretra.fleetsmarthub.ui.account.support.SupportActivity;
import com.miretra.fleetsmarthub.ui.account.support.SupportPresenter;
import com.miretra.fleetsmarthub.ui.base.BaseActivity;
import com.miretra.fleetsmarthub.ui.base.BaseActivity_MembersInjector;
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity_MembersInjector;
import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment_MembersInjector;
import com.miretra.fleetsmarthub.ui.drivers.DriverDetailsActivity;
import com.miretra.fleetsmarthub.ui.drivers.DriverDetailsPresenter;
import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusActivity;
import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusPresenter;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.home.HomeFragmentProvider_ProvideCardsFragment$app_release;
import com.miretra.fleetsmarthub.ui.home.HomeFragmentProvider_ProvideDriversFragment$app_release;
import com.miretra.fleetsmarthub.ui.home.HomeFragmentProvider_ProvideHomeFragment$app_release;
import com.miretra.fleetsmarthub.ui.home.HomeFragmentProvider_ProvidePaymentFragment$app_release;
import com.miretra.fleetsmarthub.ui.home.HomePresenter;
import com.miretra.fleetsmarthub.ui.home.cards.CardsFragment;
import com.miretra.fleetsmarthub.ui.home.cards.CardsFragmentPresenter;
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailActivity;
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailPresenter;
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceActivity;
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplacePresenter;
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusActivity;
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusPresenter;
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity;
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsPresenter;
import com.miretra.fleetsmarthub.ui.home.drivers.DriversFragment;
import com.miretra.fleetsmarthub.ui.home.drivers.DriversFragmentPresenter;
import com.miretra.fleetsmarthub.ui.home.home.HomeFragment;
import com.miretra.fleetsmarthub.ui.home.home.HomeFragmentPresenter;
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment;
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragmentPresenter;
import com.miretra.fleetsmarthub.ui.login.LoginActivity;
import com.miretra.fleetsmarthub.ui.login.LoginPresenter;
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupActivity;
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupPresenter;
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity;
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailPresenter;
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListActivity;
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListPresenter;
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailActivity;
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailPresenter;
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity;
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditPresenter;
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditActivity;
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditPresenter;
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity;
import com.miretra.fleetsmarthub.ui.transaction.TransactionPresenter;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsPresenter;
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity;
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector behind AppComponent. Each build() call produces a separate instance, and each
 * instance owns its own set of shared managers. The fields below hold providers, not objects:
 * nothing is constructed until some get() runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Single WebService for this component, built from the SmartRetrofit provider on its first
   * get(). Most presenters take it; the drivers-fragment, cards-fragment, driver-details,
   * driver-status and support presenters do not.
   */
  private Provider<WebService> provideAPI$app_releaseProvider;

  /**
   * Shared BanksRepository, fed by the WebService provider. Only the payment-edit and item-edit
   * presenters and the session-manager factory read it.
   */
  private Provider<BanksRepository> provideBanksRepository$app_releaseProvider;

  /**
   * Shared CardsRepository, fed by the WebService provider. The cards-fragment presenter, the
   * transaction presenter and the session manager all receive this same instance.
   */
  private Provider<CardsRepository> provideCardsRepository$app_releaseProvider;

  /**
   * Context derived from the Application handed to the builder. It is one of the eleven inputs to
   * the session manager and the first constructor argument of many presenters.
   */
  private Provider<Context> provideContext$app_releaseProvider;

  /**
   * Shared CurrentInvoiceRepository. Apart from the session manager, only the home-fragment and
   * payment-fragment presenters take it.
   */
  private Provider<CurrentInvoiceRepository> provideCurrentInvoiceRepository$app_releaseProvider;

  /**
   * Shared DriversRepository, read by the drivers-fragment, transaction, driver-details and
   * driver-status presenters and by the session manager.
   */
  private Provider<DriversRepository> provideDriversRepository$app_releaseProvider;

  /**
   * Shared HomeManager. Besides the session manager, the only reader is the home-fragment
   * presenter.
   */
  private Provider<HomeManager> provideHomeManager$app_releaseProvider;

  /**
   * Shared PaymentsRepository backed by the WebService. It is used by the home-fragment,
   * payment-fragment, payment-detail and payment-edit presenters and by the session manager.
   */
  private Provider<PaymentsRepository> providePaymentsRepository$app_releaseProvider;

  /**
   * Shared PreferenceManager. Its factory needs only the module, which is why it can be the first
   * singleton assigned in initialize.
   */
  private Provider<PreferenceManager> providePreferenceManager$app_releaseProvider;

  /**
   * Shared SmartRetrofit client. The WebService factory, the application and the two notification
   * presenters read it directly.
   */
  private Provider<SmartRetrofit> provideRetrofit$app_releaseProvider;

  /**
   * Shared SessionManager, the widest node in the graph. Its factory takes eleven providers, so it
   * is assigned after all of them. The application, the timeout service, BaseActivity,
   * DeepLinkActivity and most presenters receive it.
   */
  private Provider<SessionManager> provideSessionManager$app_releaseProvider;

  /**
   * Shared TransactionManager. Only the transaction presenter and the session manager read it.
   */
  private Provider<TransactionManager> provideTransactionsManager$app_releaseProvider;

  /**
   * Shared UserDataManager with no inputs other than the module. Twenty of the twenty-four
   * presenters built here take it.
   */
  private Provider<UserDataManager> provideUserDataManager$app_releaseProvider;

  /**
   * Shared AccountDataManager. The login and card-replace presenters and the session manager
   * receive it.
   */
  private Provider<AccountDataManager> provideAccountManager$app_releaseProvider;

  /**
   * Wraps the exact Application passed to Builder.application. It feeds only the context provider,
   * and because the object already exists it needs no lazy double check.
   */
  private Provider<Application> applicationProvider;

  /**
   * The twenty activity-builder providers starting here hand out a new builder on every get().
   * Each injected activity therefore gets its own child injector, and through it its own
   * presenter. They capture nothing, so their place in initialize does not matter.
   */
  private Provider<ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent.Builder> paymentDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent.Builder> transactionActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent.Builder> transactionDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent.Builder> driverTransactionListActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent.Builder> driverDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent.Builder> driverStatusActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent.Builder> supportActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent.Builder> paymentEditActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent.Builder> itemEditActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent.Builder> cardDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent.Builder> cardTransactionsActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent.Builder> cardStatusActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent.Builder> cardReplaceActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent.Builder> notificationListActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent.Builder> notificationDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent.Builder> notificationSetupActivitySubcomponentBuilderProvider;

  private Provider<ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  /**
   * Private so that Builder is the only way in. initialize runs to completion inside the
   * constructor, so every provider field is non-null before any caller can use the component.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Entry point. Returns a fresh Builder; application() must be called on it before build(), or
   * build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on each call, with one entry per activity class, twenty in all, matching the
   * size hint. The raw Provider casts let the specifically typed builder providers sit under the
   * map's common factory value type. Example: looking up LoginActivity.class returns
   * loginActivitySubcomponentBuilderProvider, whose get() yields a new
   * LoginActivitySubcomponentBuilder.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20).put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentBuilderProvider).put(PaymentDetailActivity.class, (Provider) paymentDetailActivitySubcomponentBuilderProvider).put(TransactionActivity.class, (Provider) transactionActivitySubcomponentBuilderProvider).put(TransactionDetailsActivity.class, (Provider) transactionDetailsActivitySubcomponentBuilderProvider).put(DriverTransactionListActivity.class, (Provider) driverTransactionListActivitySubcomponentBuilderProvider).put(DriverDetailsActivity.class, (Provider) driverDetailsActivitySubcomponentBuilderProvider).put(DriverStatusActivity.class, (Provider) driverStatusActivitySubcomponentBuilderProvider).put(SupportActivity.class, (Provider) supportActivitySubcomponentBuilderProvider).put(PaymentEditActivity.class, (Provider) paymentEditActivitySubcomponentBuilderProvider).put(ItemEditActivity.class, (Provider) itemEditActivitySubcomponentBuilderProvider).put(CardDetailActivity.class, (Provider) cardDetailActivitySubcomponentBuilderProvider).put(CardTransactionsActivity.class, (Provider) cardTransactionsActivitySubcomponentBuilderProvider).put(CardStatusActivity.class, (Provider) cardStatusActivitySubcomponentBuilderProvider).put(CardReplaceActivity.class, (Provider) cardReplaceActivitySubcomponentBuilderProvider).put(NotificationListActivity.class, (Provider) notificationListActivitySubcomponentBuilderProvider).put(NotificationDetailActivity.class, (Provider) notificationDetailActivitySubcomponentBuilderProvider).put(NotificationSetupActivity.class, (Provider) notificationSetupActivitySubcomponentBuilderProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the class-keyed activity map, plus an empty string-keyed map, in a new
   * DispatchingAndroidInjector; each call builds both afresh. An activity passed to it is matched
   * by its runtime class, so an activity that is not one of the twenty listed classes finds no
   * factory here.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Fills every provider field. For the singletons, order matters: each factory's create call
   * receives the current value of the provider fields it depends on, so a field read before it is
   * assigned would be passed on as null. Hence Retrofit precedes the WebService, the WebService
   * precedes the five repositories, the Application precedes the context, and the session manager
   * comes last.
   */
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // No caching: each lookup of HomeActivity through a dispatching injector yields a brand-new
    // builder, and so a new child with its own fragment providers.
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent.Builder get(
          ) {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    // LoginActivity builder provider. Its child later resolves context, WebService, user data,
    // account and preference managers for the presenter.
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent.Builder get(
          ) {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    // AccountActivity builder provider. That presenter draws on the context, WebService, session
    // manager and user data.
    this.accountActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent.Builder get(
          ) {
        return new AccountActivitySubcomponentBuilder();
      }
    };
    // PaymentDetailActivity builder provider. Its presenter adds the payments repository to
    // context, WebService, session manager and user data.
    this.paymentDetailActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent.Builder get(
          ) {
        return new PaymentDetailActivitySubcomponentBuilder();
      }
    };
    // TransactionActivity builder provider. Its presenter has the longest list among activities:
    // WebService, session, user data, drivers repository, preferences, transaction manager and
    // cards repository.
    this.transactionActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent.Builder get(
          ) {
        return new TransactionActivitySubcomponentBuilder();
      }
    };
    // TransactionDetailsActivity builder provider. Its presenter needs only context, WebService
    // and session manager besides the view.
    this.transactionDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent.Builder get(
          ) {
        return new TransactionDetailsActivitySubcomponentBuilder();
      }
    };
    // DriverTransactionListActivity builder provider, feeding a presenter with context,
    // WebService, session manager and user data.
    this.driverTransactionListActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent.Builder get(
          ) {
        return new DriverTransactionListActivitySubcomponentBuilder();
      }
    };
    // DriverDetailsActivity builder provider. Its presenter takes no WebService, only session,
    // user data and the drivers repository.
    this.driverDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent.Builder get(
          ) {
        return new DriverDetailsActivitySubcomponentBuilder();
      }
    };
    // DriverStatusActivity builder provider. Its presenter has the same three shared inputs as the
    // driver-details one.
    this.driverStatusActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent.Builder get(
          ) {
        return new DriverStatusActivitySubcomponentBuilder();
      }
    };
    // SupportActivity builder provider. That child does not keep the seeded activity; its
    // presenter gets only session manager and user data.
    this.supportActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent.Builder get(
          ) {
        return new SupportActivitySubcomponentBuilder();
      }
    };
    // PaymentEditActivity builder provider. Its presenter reads both the banks and payments
    // repositories, plus preferences.
    this.paymentEditActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent.Builder get(
          ) {
        return new PaymentEditActivitySubcomponentBuilder();
      }
    };
    // ItemEditActivity builder provider. Its presenter takes the banks repository but not the
    // payments one.
    this.itemEditActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent.Builder get(
          ) {
        return new ItemEditActivitySubcomponentBuilder();
      }
    };
    // CardDetailActivity builder provider, leading to a presenter with context, WebService,
    // session manager and user data.
    this.cardDetailActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent.Builder get(
          ) {
        return new CardDetailActivitySubcomponentBuilder();
      }
    };
    // CardTransactionsActivity builder provider. Its presenter takes no context: only WebService,
    // session manager and user data.
    this.cardTransactionsActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent.Builder get(
          ) {
        return new CardTransactionsActivitySubcomponentBuilder();
      }
    };
    // CardStatusActivity builder provider. Its presenter has the same shared inputs as the
    // card-transactions one.
    this.cardStatusActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent.Builder get(
          ) {
        return new CardStatusActivitySubcomponentBuilder();
      }
    };
    // CardReplaceActivity builder provider. Its presenter uses the account manager instead of user
    // data.
    this.cardReplaceActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent.Builder get(
          ) {
        return new CardReplaceActivitySubcomponentBuilder();
      }
    };
    // NotificationListActivity builder provider. Its presenter receives the Retrofit client as
    // well as the WebService built from it.
    this.notificationListActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent.Builder get(
          ) {
        return new NotificationListActivitySubcomponentBuilder();
      }
    };
    // NotificationDetailActivity builder provider, with the same shared inputs as the notification
    // list, including Retrofit.
    this.notificationDetailActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent.Builder get(
          ) {
        return new NotificationDetailActivitySubcomponentBuilder();
      }
    };
    // NotificationSetupActivity builder provider. Its presenter gets no session manager and no
    // view, only context, WebService and preferences.
    this.notificationSetupActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent.Builder get(
          ) {
        return new NotificationSetupActivitySubcomponentBuilder();
      }
    };
    // SettingsActivity builder provider. Like notification setup, its presenter takes context,
    // WebService and preferences and is not given the activity.
    this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent.Builder get(
          ) {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    // From here on, each singleton is a module factory wrapped in DoubleCheck. DoubleCheck creates
    // the instance on the first get() and returns that same object on later calls, including calls
    // from other threads. The first five take only the module, so their relative order is free.
    this.providePreferenceManager$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidePreferenceManager$app_releaseFactory.create(appModuleParam));
    this.provideUserDataManager$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideUserDataManager$app_releaseFactory.create(appModuleParam));
    this.provideAccountManager$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideAccountManager$app_releaseFactory.create(appModuleParam));
    this.provideHomeManager$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideHomeManager$app_releaseFactory.create(appModuleParam));
    this.provideTransactionsManager$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideTransactionsManager$app_releaseFactory.create(appModuleParam));
    // Must be assigned before the next line, because the WebService factory is handed this field's
    // current value.
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideRetrofit$app_releaseFactory.create(appModuleParam));
    // The WebService depends on Retrofit and in turn must exist before any repository factory
    // below is created.
    this.provideAPI$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideAPI$app_releaseFactory.create(appModuleParam, provideRetrofit$app_releaseProvider));
    // The five repository providers that follow all receive the same provideAPI provider, so they
    // share one WebService instance.
    this.providePaymentsRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidePaymentsRepository$app_releaseFactory.create(appModuleParam, provideAPI$app_releaseProvider));
    this.provideCardsRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideCardsRepository$app_releaseFactory.create(appModuleParam, provideAPI$app_releaseProvider));
    this.provideCurrentInvoiceRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideCurrentInvoiceRepository$app_releaseFactory.create(appModuleParam, provideAPI$app_releaseProvider));
    this.provideDriversRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideDriversRepository$app_releaseFactory.create(appModuleParam, provideAPI$app_releaseProvider));
    this.provideBanksRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideBanksRepository$app_releaseFactory.create(appModuleParam, provideAPI$app_releaseProvider));
    // InstanceFactory returns the stored Application on every get(). It is not lazy, because the
    // object already exists when the builder calls the constructor.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The context comes from the Application provider, which is why that provider is assigned on
    // the line before.
    this.provideContext$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideContext$app_releaseFactory.create(appModuleParam, applicationProvider));
    // Assigned last: its factory takes eleven providers, in this order: the preference, user-data,
    // account, home and transaction managers, the payments, cards, current-invoice, drivers and
    // banks repositories, and the context. Nothing is built here; the session manager is created
    // on its first get().
    this.provideSessionManager$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideSessionManager$app_releaseFactory.create(appModuleParam, providePreferenceManager$app_releaseProvider, provideUserDataManager$app_releaseProvider, provideAccountManager$app_releaseProvider, provideHomeManager$app_releaseProvider, provideTransactionsManager$app_releaseProvider, providePaymentsRepository$app_releaseProvider, provideCardsRepository$app_releaseProvider, provideCurrentInvoiceRepository$app_releaseProvider, provideDriversRepository$app_releaseProvider, provideBanksRepository$app_releaseProvider, provideContext$app_releaseProvider));
  }

  /**
   * Delegates to injectSmartHubApplication. This is where the application receives its activity
   * dispatching injector.
   */
  @Override
  public void inject(SmartHubApplication app) {
    injectSmartHubApplication(app);
  }

  /**
   * Gives the timeout service the same session manager every other consumer sees.
   */
  @Override
  public void inject(SessionTimeoutService sessionTimeoutService) {
    injectSessionTimeoutService(sessionTimeoutService);
  }

  /**
   * Sets only the session manager of a BaseActivity. No presenter or fragment injector is set on
   * this path.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * DeepLinkActivity is not among the twenty classes in the dispatching map, so it is injected
   * through this method, which sets only its session manager.
   */
  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
    injectDeepLinkActivity(deepLinkActivity);
  }

  /**
   * Sets three members in order: a freshly built activity dispatching injector, the session
   * manager and the Retrofit client. If no earlier get() has run, the session-manager call here
   * creates that singleton. The same instance is returned, but inject ignores it.
   */
  private SmartHubApplication injectSmartHubApplication(SmartHubApplication instance) {
    SmartHubApplication_MembersInjector.injectMActivityAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    SmartHubApplication_MembersInjector.injectSessionManager(instance, provideSessionManager$app_releaseProvider.get());
    SmartHubApplication_MembersInjector.injectSmartRetrofit(instance, provideRetrofit$app_releaseProvider.get());
    return instance;
  }

  /**
   * Sets the session manager on the service and returns the same instance, which
   * inject(SessionTimeoutService) ignores.
   */
  private SessionTimeoutService injectSessionTimeoutService(SessionTimeoutService instance) {
    SessionTimeoutService_MembersInjector.injectSessionManager(instance, provideSessionManager$app_releaseProvider.get());
    return instance;
  }

  /**
   * Same single-member pattern as the service: the shared session manager is stored on the given
   * activity.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, provideSessionManager$app_releaseProvider.get());
    return instance;
  }

  /**
   * Sets the session manager on the deep-link activity; the instance returned is the one passed
   * in.
   */
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
    DeepLinkActivity_MembersInjector.injectSessionManager(instance, provideSessionManager$app_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the HomeActivity before build(). seedInstance rejects null with a
   * NullPointerException, and build throws IllegalStateException naming HomeActivity if no seed
   * was set. Building twice from one builder gives two children that share the same activity.
   */
  private final class HomeActivitySubcomponentBuilder extends ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeActivity.class);
      return new HomeActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one HomeActivity. Unlike the other activity children, it owns four
   * fragment-builder providers and a 24-entry map, so the home screen's fragments can be injected
   * from the activity's fragment dispatching injector.
   */
  private final class HomeActivitySubcomponentImpl implements ActivityProvider_HomeActivityInjector$app_release.HomeActivitySubcomponent {
    private final HomeActivity seedInstance;

    /**
     * Stores the activity that becomes the presenter's view, then creates the fragment-builder
     * providers. Those providers must exist before injectHomeActivity builds the fragment map.
     */
    private HomeActivitySubcomponentImpl(HomeActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      initialize(seedInstanceParam);

    }

    /**
     * Creates four uncached fragment-builder providers. Each get() returns a new builder, so each
     * fragment instance gets its own child injector and presenter.
     */
    private void initialize(final HomeActivity seedInstanceParam) {
      this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent.Builder>() {
          @Override
        public HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent.Builder get() {
          return new HomeFragmentSubcomponentBuilder();
        }
      }
      ;
      this.paymentFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent.Builder>() {
          @Override
        public HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent.Builder get() {
          return new PaymentFragmentSubcomponentBuilder();
        }
      }
      ;
      this.driversFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent.Builder>() {
          @Override
        public HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent.Builder get() {
          return new DriversFragmentSubcomponentBuilder();
        }
      }
      ;
      this.cardsFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent.Builder>() {
          @Override
        public HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent.Builder get() {
          return new CardsFragmentSubcomponentBuilder();
        }
      }
      ;
    }

    /**
     * The activity passed here receives the members, while the presenter's view is the seed. When
     * called through a dispatching injector, which seeds a builder with an instance and then
     * injects that same instance, both are one object.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Builds a new HomePresenter on each call. Constructor order: context, WebService, session
     * manager, preference manager, the seeded activity as view, then user data.
     */
    private HomePresenter getHomePresenter() {
      return new HomePresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
    }

    /**
     * Sets the presenter first, then a fragment dispatching injector built from this child's own
     * 24-entry map.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Resolves to this class's own getMapOfClassOfAndProviderOfFactoryOf, because the inner
     * declaration shadows the outer one. That is what brings the four fragment classes into reach.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Assigned in initialize during construction, so their position after the methods that read
     * them has no effect.
     */
    private Provider<HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilderProvider;

    private Provider<HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent.Builder> driversFragmentSubcomponentBuilderProvider;

    private Provider<HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent.Builder> cardsFragmentSubcomponentBuilderProvider;

    /**
     * Twenty activity entries read from the outer component's fields, plus HomeFragment,
     * PaymentFragment, DriversFragment and CardsFragment mapped to this child's providers: 24 in
     * all, matching the size hint. A new map is built on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(HomeActivity.class, (Provider) DaggerAppComponent.this.homeActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentBuilderProvider).put(PaymentDetailActivity.class, (Provider) DaggerAppComponent.this.paymentDetailActivitySubcomponentBuilderProvider).put(TransactionActivity.class, (Provider) DaggerAppComponent.this.transactionActivitySubcomponentBuilderProvider).put(TransactionDetailsActivity.class, (Provider) DaggerAppComponent.this.transactionDetailsActivitySubcomponentBuilderProvider).put(DriverTransactionListActivity.class, (Provider) DaggerAppComponent.this.driverTransactionListActivitySubcomponentBuilderProvider).put(DriverDetailsActivity.class, (Provider) DaggerAppComponent.this.driverDetailsActivitySubcomponentBuilderProvider).put(DriverStatusActivity.class, (Provider) DaggerAppComponent.this.driverStatusActivitySubcomponentBuilderProvider).put(SupportActivity.class, (Provider) DaggerAppComponent.this.supportActivitySubcomponentBuilderProvider).put(PaymentEditActivity.class, (Provider) DaggerAppComponent.this.paymentEditActivitySubcomponentBuilderProvider).put(ItemEditActivity.class, (Provider) DaggerAppComponent.this.itemEditActivitySubcomponentBuilderProvider).put(CardDetailActivity.class, (Provider) DaggerAppComponent.this.cardDetailActivitySubcomponentBuilderProvider).put(CardTransactionsActivity.class, (Provider) DaggerAppComponent.this.cardTransactionsActivitySubcomponentBuilderProvider).put(CardStatusActivity.class, (Provider) DaggerAppComponent.this.cardStatusActivitySubcomponentBuilderProvider).put(CardReplaceActivity.class, (Provider) DaggerAppComponent.this.cardReplaceActivitySubcomponentBuilderProvider).put(NotificationListActivity.class, (Provider) DaggerAppComponent.this.notificationListActivitySubcomponentBuilderProvider).put(NotificationDetailActivity.class, (Provider) DaggerAppComponent.this.notificationDetailActivitySubcomponentBuilderProvider).put(NotificationSetupActivity.class, (Provider) DaggerAppComponent.this.notificationSetupActivitySubcomponentBuilderProvider).put(SettingsActivity.class, (Provider) DaggerAppComponent.this.settingsActivitySubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentBuilderProvider).put(DriversFragment.class, (Provider) driversFragmentSubcomponentBuilderProvider).put(CardsFragment.class, (Provider) cardsFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Builder for a HomeFragment child. It has the same seed rules as the activity builders: null
     * is refused at once, and a missing seed fails at build.
     */
    private final class HomeFragmentSubcomponentBuilder extends HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public void seedInstance(HomeFragment instance) {
        // Stores the fragment, which later becomes the presenter's view.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
        return new HomeFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Child injector for one HomeFragment. It has no providers of its own and reads every shared
     * object from the outer component.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideHomeFragment$app_release.HomeFragmentSubcomponent {
      private final HomeFragment seedInstance;

      private HomeFragmentSubcomponentImpl(HomeFragment seedInstanceParam) {
        this.seedInstance = seedInstanceParam;

      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * New presenter with eight arguments: session manager, WebService, the seeded fragment as
       * view, home manager, user data, preferences, current-invoice repository and payments
       * repository.
       */
      private HomeFragmentPresenter getHomeFragmentPresenter() {
        return new HomeFragmentPresenter(DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideHomeManager$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get(), DaggerAppComponent.this.provideCurrentInvoiceRepository$app_releaseProvider.get(), DaggerAppComponent.this.providePaymentsRepository$app_releaseProvider.get());
      }

      /**
       * A fragment receives only a presenter. No nested dispatching injector is set on it here.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
        return instance;
      }
    }

    /**
     * Builder for a PaymentFragment child. It refuses a null seed and throws at build when no seed
     * was given.
     */
    private final class PaymentFragmentSubcomponentBuilder extends HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent.Builder {
      private PaymentFragment seedInstance;

      @Override
      public void seedInstance(PaymentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
        return new PaymentFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Child injector for one PaymentFragment, reading shared objects from the outer component
     * through DaggerAppComponent.this.
     */
    private final class PaymentFragmentSubcomponentImpl implements HomeFragmentProvider_ProvidePaymentFragment$app_release.PaymentFragmentSubcomponent {
      private final PaymentFragment seedInstance;

      private PaymentFragmentSubcomponentImpl(PaymentFragment seedInstanceParam) {
        this.seedInstance = seedInstanceParam;

      }

      @Override
      public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
      }

      /**
       * Seven arguments: context, WebService, the seeded fragment as view, user data, payments
       * repository, current-invoice repository and preferences. It has no session manager, unlike
       * the home fragment.
       */
      private PaymentFragmentPresenter getPaymentFragmentPresenter() {
        return new PaymentFragmentPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.providePaymentsRepository$app_releaseProvider.get(), DaggerAppComponent.this.provideCurrentInvoiceRepository$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get());
      }

      /**
       * Sets the presenter on the fragment passed in; the return value is unused by inject.
       */
      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, getPaymentFragmentPresenter());
        return instance;
      }
    }

    /**
     * Builder for a DriversFragment child. It follows the same seed-then-build contract as its
     * siblings.
     */
    private final class DriversFragmentSubcomponentBuilder extends HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent.Builder {
      private DriversFragment seedInstance;

      @Override
      public void seedInstance(DriversFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, DriversFragment.class);
        return new DriversFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Child injector for one DriversFragment.
     */
    private final class DriversFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideDriversFragment$app_release.DriversFragmentSubcomponent {
      private final DriversFragment seedInstance;

      private DriversFragmentSubcomponentImpl(DriversFragment seedInstanceParam) {
        this.seedInstance = seedInstanceParam;

      }

      @Override
      public void inject(DriversFragment fragment) {
        injectDriversFragment(fragment);
      }

      /**
       * Four arguments and no WebService: session manager, the seeded fragment as view, drivers
       * repository and user data.
       */
      private DriversFragmentPresenter getDriversFragmentPresenter() {
        return new DriversFragmentPresenter(DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideDriversRepository$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
      }

      /**
       * Sets a freshly built presenter, so re-injecting the same fragment replaces its presenter
       * with a new one.
       */
      private DriversFragment injectDriversFragment(DriversFragment instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, getDriversFragmentPresenter());
        return instance;
      }
    }

    /**
     * Builder for a CardsFragment child. A null seed is refused immediately, and an unset seed
     * fails at build.
     */
    private final class CardsFragmentSubcomponentBuilder extends HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent.Builder {
      private CardsFragment seedInstance;

      @Override
      public void seedInstance(CardsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, CardsFragment.class);
        return new CardsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Child injector for one CardsFragment.
     */
    private final class CardsFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideCardsFragment$app_release.CardsFragmentSubcomponent {
      private final CardsFragment seedInstance;

      private CardsFragmentSubcomponentImpl(CardsFragment seedInstanceParam) {
        this.seedInstance = seedInstanceParam;

      }

      @Override
      public void inject(CardsFragment fragment) {
        injectCardsFragment(fragment);
      }

      /**
       * The smallest presenter here: the seeded fragment comes first, followed by the cards
       * repository and user data.
       */
      private CardsFragmentPresenter getCardsFragmentPresenter() {
        return new CardsFragmentPresenter(seedInstance, DaggerAppComponent.this.provideCardsRepository$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
      }

      /**
       * Sets the presenter and returns the same fragment.
       */
      private CardsFragment injectCardsFragment(CardsFragment instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, getCardsFragmentPresenter());
        return instance;
      }
    }
  }

  /**
   * Builder for a LoginActivity child. seedInstance refuses null, and build throws
   * IllegalStateException naming LoginActivity if the seed was never set.
   */
  private final class LoginActivitySubcomponentBuilder extends ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one LoginActivity. It keeps the seed so the presenter can use it as its
   * view.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityProvider_LoginActivityInjector$app_release.LoginActivitySubcomponent {
    private final LoginActivity seedInstance;

    private LoginActivitySubcomponentImpl(LoginActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Constructor order: context, WebService, the seeded activity as view, user data, account
     * manager and preferences. It is the only activity presenter taking the account manager other
     * than card replace, and it gets no session manager.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideAccountManager$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get());
    }

    /**
     * Sets the presenter, then a fragment dispatching injector.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Resolves to the outer component's map, so this fragment injector holds the twenty activity
     * classes and none of the fragment classes.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for an AccountActivity child, with the standard seed checks.
   */
  private final class AccountActivitySubcomponentBuilder extends ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent.Builder {
    private AccountActivity seedInstance;

    @Override
    public void seedInstance(AccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountActivity.class);
      return new AccountActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one AccountActivity.
   */
  private final class AccountActivitySubcomponentImpl implements ActivityProvider_AccountActivityInjector$app_release.AccountActivitySubcomponent {
    private final AccountActivity seedInstance;

    private AccountActivitySubcomponentImpl(AccountActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    private AccountPresenter getAccountPresenter() {
      // Context, WebService, session manager, the seeded activity as view, then user data; a new
      // presenter on each call.
      return new AccountPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
    }

    /**
     * Presenter first, then the fragment dispatching injector, which is built from the outer
     * twenty-entry activity map.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAccountPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Like the other activity children except home, this looks up classes only in the outer
     * component's activity map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a PaymentDetailActivity child. Null seeds throw at once, and a missing seed throws
   * at build.
   */
  private final class PaymentDetailActivitySubcomponentBuilder extends ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent.Builder {
    private PaymentDetailActivity seedInstance;

    @Override
    public void seedInstance(PaymentDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentDetailActivity.class);
      return new PaymentDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one PaymentDetailActivity.
   */
  private final class PaymentDetailActivitySubcomponentImpl implements ActivityProvider_PaymentDetailActivityInjector$app_release.PaymentDetailActivitySubcomponent {
    private final PaymentDetailActivity seedInstance;

    private PaymentDetailActivitySubcomponentImpl(PaymentDetailActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(PaymentDetailActivity activity) {
      injectPaymentDetailActivity(activity);
    }

    private PaymentDetailPresenter getPaymentDetailPresenter() {
      // Six arguments, ending with user data and the payments repository; the view sits fourth,
      // after the session manager.
      return new PaymentDetailPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.providePaymentsRepository$app_releaseProvider.get());
    }

    /**
     * Sets a new presenter and a new fragment dispatching injector on the given activity.
     */
    private PaymentDetailActivity injectPaymentDetailActivity(PaymentDetailActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getPaymentDetailPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a TransactionActivity child, with the usual seed preconditions.
   */
  private final class TransactionActivitySubcomponentBuilder extends ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent.Builder {
    private TransactionActivity seedInstance;

    @Override
    public void seedInstance(TransactionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, TransactionActivity.class);
      return new TransactionActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one TransactionActivity.
   */
  private final class TransactionActivitySubcomponentImpl implements ActivityProvider_TransactionActivityInjector$app_release.TransactionActivitySubcomponent {
    private final TransactionActivity seedInstance;

    private TransactionActivitySubcomponentImpl(TransactionActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(TransactionActivity activity) {
      injectTransactionActivity(activity);
    }

    private TransactionPresenter getTransactionPresenter() {
      // Eight arguments with no context: WebService, session manager, the seeded view, user data,
      // drivers repository, preferences, transaction manager and cards repository. It is the only
      // presenter that takes the transaction manager.
      return new TransactionPresenter(DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideDriversRepository$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get(), DaggerAppComponent.this.provideTransactionsManager$app_releaseProvider.get(), DaggerAppComponent.this.provideCardsRepository$app_releaseProvider.get());
    }

    /**
     * Each injection builds both a new presenter and a new dispatching injector.
     */
    private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getTransactionPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a TransactionDetailsActivity child. It refuses null and demands a seed before
   * build.
   */
  private final class TransactionDetailsActivitySubcomponentBuilder extends ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent.Builder {
    private TransactionDetailsActivity seedInstance;

    @Override
    public void seedInstance(TransactionDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, TransactionDetailsActivity.class);
      return new TransactionDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one TransactionDetailsActivity.
   */
  private final class TransactionDetailsActivitySubcomponentImpl implements ActivityProvider_TransactionDetailsActivityInjector$app_release.TransactionDetailsActivitySubcomponent {
    private final TransactionDetailsActivity seedInstance;

    private TransactionDetailsActivitySubcomponentImpl(
        TransactionDetailsActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(TransactionDetailsActivity activity) {
      injectTransactionDetailsActivity(activity);
    }

    private TransactionDetailsPresenter getTransactionDetailsPresenter() {
      // Only four arguments, with the seeded activity last: context, WebService and session
      // manager come first.
      return new TransactionDetailsPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance);
    }

    /**
     * Presenter then fragment injector, the same order as every other activity child.
     */
    private TransactionDetailsActivity injectTransactionDetailsActivity(
        TransactionDetailsActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getTransactionDetailsPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a DriverTransactionListActivity child, with standard seed checks.
   */
  private final class DriverTransactionListActivitySubcomponentBuilder extends ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent.Builder {
    private DriverTransactionListActivity seedInstance;

    @Override
    public void seedInstance(DriverTransactionListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DriverTransactionListActivity.class);
      return new DriverTransactionListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one DriverTransactionListActivity.
   */
  private final class DriverTransactionListActivitySubcomponentImpl implements ActivityProvider_DriverTransactionListActivityInjector$app_release.DriverTransactionListActivitySubcomponent {
    private final DriverTransactionListActivity seedInstance;

    private DriverTransactionListActivitySubcomponentImpl(
        DriverTransactionListActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(DriverTransactionListActivity activity) {
      injectDriverTransactionListActivity(activity);
    }

    private DriverTransactionListPresenter getDriverTransactionListPresenter() {
      // Context, WebService, session manager, user data, then the seeded activity as the final
      // argument.
      return new DriverTransactionListPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), seedInstance);
    }

    /**
     * Sets the presenter and the activity-only fragment dispatching injector.
     */
    private DriverTransactionListActivity injectDriverTransactionListActivity(
        DriverTransactionListActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDriverTransactionListPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a DriverDetailsActivity child, with the same seed contract as its siblings.
   */
  private final class DriverDetailsActivitySubcomponentBuilder extends ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent.Builder {
    private DriverDetailsActivity seedInstance;

    @Override
    public void seedInstance(DriverDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DriverDetailsActivity.class);
      return new DriverDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one DriverDetailsActivity.
   */
  private final class DriverDetailsActivitySubcomponentImpl implements ActivityProvider_DriverDetailsActivityInjector$app_release.DriverDetailsActivitySubcomponent {
    private final DriverDetailsActivity seedInstance;

    private DriverDetailsActivitySubcomponentImpl(DriverDetailsActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(DriverDetailsActivity activity) {
      injectDriverDetailsActivity(activity);
    }

    private DriverDetailsPresenter getDriverDetailsPresenter() {
      // No context or WebService: session manager, user data and the drivers repository, with the
      // view last.
      return new DriverDetailsPresenter(DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideDriversRepository$app_releaseProvider.get(), seedInstance);
    }

    /**
     * Presenter first, then fragment injector; the returned activity is the one passed in.
     */
    private DriverDetailsActivity injectDriverDetailsActivity(DriverDetailsActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDriverDetailsPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a DriverStatusActivity child; a null seed is refused immediately.
   */
  private final class DriverStatusActivitySubcomponentBuilder extends ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent.Builder {
    private DriverStatusActivity seedInstance;

    @Override
    public void seedInstance(DriverStatusActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, DriverStatusActivity.class);
      return new DriverStatusActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one DriverStatusActivity.
   */
  private final class DriverStatusActivitySubcomponentImpl implements ActivityProvider_DriverStatusActivityInjector$app_release.DriverStatusActivitySubcomponent {
    private final DriverStatusActivity seedInstance;

    private DriverStatusActivitySubcomponentImpl(DriverStatusActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(DriverStatusActivity activity) {
      injectDriverStatusActivity(activity);
    }

    private DriverStatusPresenter getDriverStatusPresenter() {
      // The same argument list as the driver-details presenter: session, user data, drivers
      // repository, then the seeded view.
      return new DriverStatusPresenter(DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideDriversRepository$app_releaseProvider.get(), seedInstance);
    }

    /**
     * Each call constructs a fresh presenter, so injecting the same activity twice yields two
     * presenters.
     */
    private DriverStatusActivity injectDriverStatusActivity(DriverStatusActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDriverStatusPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a SupportActivity child. It still requires a non-null seed even though the child
   * does not keep it.
   */
  private final class SupportActivitySubcomponentBuilder extends ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent.Builder {
    private SupportActivity seedInstance;

    @Override
    public void seedInstance(SupportActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SupportActivity.class);
      return new SupportActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one SupportActivity. It has no seed field, because its presenter takes no
   * view.
   */
  private final class SupportActivitySubcomponentImpl implements ActivityProvider_SupportActivityInjector$app_release.SupportActivitySubcomponent {
    /**
     * The seed is accepted and dropped; nothing in this child reads it.
     */
    private SupportActivitySubcomponentImpl(SupportActivity seedInstanceParam) {
    }

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    private SupportPresenter getSupportPresenter() {
      // Only two shared inputs, the session manager and user data; no view is passed.
      return new SupportPresenter(DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
    }

    /**
     * Sets the presenter and a fragment dispatching injector on the activity given to inject.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSupportPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a PaymentEditActivity child, with standard seed checks.
   */
  private final class PaymentEditActivitySubcomponentBuilder extends ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent.Builder {
    private PaymentEditActivity seedInstance;

    @Override
    public void seedInstance(PaymentEditActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentEditActivity.class);
      return new PaymentEditActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one PaymentEditActivity.
   */
  private final class PaymentEditActivitySubcomponentImpl implements ActivityProvider_PaymentEditActivityInjector$app_release.PaymentEditActivitySubcomponent {
    private final PaymentEditActivity seedInstance;

    private PaymentEditActivitySubcomponentImpl(PaymentEditActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(PaymentEditActivity activity) {
      injectPaymentEditActivity(activity);
    }

    private PaymentEditPresenter getPaymentEditPresenter() {
      // Eight arguments: context, WebService, session manager, the seeded view, user data, banks
      // repository, payments repository and preferences.
      return new PaymentEditPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideBanksRepository$app_releaseProvider.get(), DaggerAppComponent.this.providePaymentsRepository$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get());
    }

    /**
     * Presenter then fragment injector, as in the other activity children.
     */
    private PaymentEditActivity injectPaymentEditActivity(PaymentEditActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getPaymentEditPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for an ItemEditActivity child. A null seed throws NullPointerException, and an unset
   * one throws IllegalStateException.
   */
  private final class ItemEditActivitySubcomponentBuilder extends ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent.Builder {
    private ItemEditActivity seedInstance;

    @Override
    public void seedInstance(ItemEditActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ItemEditActivity.class);
      return new ItemEditActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one ItemEditActivity.
   */
  private final class ItemEditActivitySubcomponentImpl implements ActivityProvider_ItemEditActivityInjector$app_release.ItemEditActivitySubcomponent {
    private final ItemEditActivity seedInstance;

    private ItemEditActivitySubcomponentImpl(ItemEditActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(ItemEditActivity activity) {
      injectItemEditActivity(activity);
    }

    private ItemEditPresenter getItemEditPresenter() {
      // Context, WebService, session manager, user data, the seeded view fifth, then the banks
      // repository.
      return new ItemEditPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideBanksRepository$app_releaseProvider.get());
    }

    /**
     * Sets a new presenter and a new dispatching injector for fragments.
     */
    private ItemEditActivity injectItemEditActivity(ItemEditActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getItemEditPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a CardDetailActivity child, with the usual seed preconditions.
   */
  private final class CardDetailActivitySubcomponentBuilder extends ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent.Builder {
    private CardDetailActivity seedInstance;

    @Override
    public void seedInstance(CardDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, CardDetailActivity.class);
      return new CardDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one CardDetailActivity.
   */
  private final class CardDetailActivitySubcomponentImpl implements ActivityProvider_CardDetailActivityInjector$app_release.CardDetailActivitySubcomponent {
    private final CardDetailActivity seedInstance;

    private CardDetailActivitySubcomponentImpl(CardDetailActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(CardDetailActivity activity) {
      injectCardDetailActivity(activity);
    }

    private CardDetailPresenter getCardDetailPresenter() {
      // Context, WebService, session manager, the seeded view, then user data.
      return new CardDetailPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
    }

    /**
     * Injects the presenter before the fragment dispatching injector.
     */
    private CardDetailActivity injectCardDetailActivity(CardDetailActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCardDetailPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a CardTransactionsActivity child, with standard seed checks.
   */
  private final class CardTransactionsActivitySubcomponentBuilder extends ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent.Builder {
    private CardTransactionsActivity seedInstance;

    @Override
    public void seedInstance(CardTransactionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, CardTransactionsActivity.class);
      return new CardTransactionsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one CardTransactionsActivity.
   */
  private final class CardTransactionsActivitySubcomponentImpl implements ActivityProvider_CardTransactionsActivityInjector$app_release.CardTransactionsActivitySubcomponent {
    private final CardTransactionsActivity seedInstance;

    private CardTransactionsActivitySubcomponentImpl(CardTransactionsActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(CardTransactionsActivity activity) {
      injectCardTransactionsActivity(activity);
    }

    private CardTransactionsPresenter getCardTransactionsPresenter() {
      // WebService, session manager, the seeded view and user data; no context.
      return new CardTransactionsPresenter(DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
    }

    /**
     * Sets the presenter and the fragment injector, then returns the same activity.
     */
    private CardTransactionsActivity injectCardTransactionsActivity(
        CardTransactionsActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCardTransactionsPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a CardStatusActivity child; it refuses null and requires a seed.
   */
  private final class CardStatusActivitySubcomponentBuilder extends ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent.Builder {
    private CardStatusActivity seedInstance;

    @Override
    public void seedInstance(CardStatusActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, CardStatusActivity.class);
      return new CardStatusActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one CardStatusActivity.
   */
  private final class CardStatusActivitySubcomponentImpl implements ActivityProvider_CardStatusActivityInjector$app_release.CardStatusActivitySubcomponent {
    private final CardStatusActivity seedInstance;

    private CardStatusActivitySubcomponentImpl(CardStatusActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(CardStatusActivity activity) {
      injectCardStatusActivity(activity);
    }

    private CardStatusPresenter getCardStatusPresenter() {
      // The same four inputs as the card-transactions presenter, in the same order.
      return new CardStatusPresenter(DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get());
    }

    /**
     * Each injection builds a new presenter and a new dispatching injector from the outer map.
     */
    private CardStatusActivity injectCardStatusActivity(CardStatusActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCardStatusPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a CardReplaceActivity child, with the standard seed contract.
   */
  private final class CardReplaceActivitySubcomponentBuilder extends ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent.Builder {
    private CardReplaceActivity seedInstance;

    @Override
    public void seedInstance(CardReplaceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, CardReplaceActivity.class);
      return new CardReplaceActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one CardReplaceActivity.
   */
  private final class CardReplaceActivitySubcomponentImpl implements ActivityProvider_CardReplaceActivityInjector$app_release.CardReplaceActivitySubcomponent {
    private final CardReplaceActivity seedInstance;

    private CardReplaceActivitySubcomponentImpl(CardReplaceActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(CardReplaceActivity activity) {
      injectCardReplaceActivity(activity);
    }

    private CardReplacePresenter getCardReplacePresenter() {
      // WebService, session manager, the seeded view, then the account manager. It is the only
      // card presenter without user data.
      return new CardReplacePresenter(DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideAccountManager$app_releaseProvider.get());
    }

    /**
     * Presenter then fragment injector.
     */
    private CardReplaceActivity injectCardReplaceActivity(CardReplaceActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCardReplacePresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a NotificationListActivity child; a null or missing seed fails.
   */
  private final class NotificationListActivitySubcomponentBuilder extends ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent.Builder {
    private NotificationListActivity seedInstance;

    @Override
    public void seedInstance(NotificationListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationListActivity.class);
      return new NotificationListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one NotificationListActivity.
   */
  private final class NotificationListActivitySubcomponentImpl implements ActivityProvider_NotificationListActivityInjector$app_release.NotificationListActivitySubcomponent {
    private final NotificationListActivity seedInstance;

    private NotificationListActivitySubcomponentImpl(NotificationListActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(NotificationListActivity activity) {
      injectNotificationListActivity(activity);
    }

    private NotificationListPresenter getNotificationListPresenter() {
      // Passes both the Retrofit client and the WebService built from it, along with context,
      // session manager, the seeded view and user data.
      return new NotificationListPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideRetrofit$app_releaseProvider.get());
    }

    /**
     * Sets the presenter and a fragment dispatching injector on the given activity.
     */
    private NotificationListActivity injectNotificationListActivity(
        NotificationListActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getNotificationListPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a NotificationDetailActivity child, with standard seed checks.
   */
  private final class NotificationDetailActivitySubcomponentBuilder extends ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent.Builder {
    private NotificationDetailActivity seedInstance;

    @Override
    public void seedInstance(NotificationDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationDetailActivity.class);
      return new NotificationDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one NotificationDetailActivity.
   */
  private final class NotificationDetailActivitySubcomponentImpl implements ActivityProvider_NotificationDetailActivityInjector$app_release.NotificationDetailActivitySubcomponent {
    private final NotificationDetailActivity seedInstance;

    private NotificationDetailActivitySubcomponentImpl(NotificationDetailActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;

    }

    @Override
    public void inject(NotificationDetailActivity activity) {
      injectNotificationDetailActivity(activity);
    }

    private NotificationDetailPresenter getNotificationDetailPresenter() {
      // The same six arguments, in the same order, as the notification-list presenter.
      return new NotificationDetailPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.provideSessionManager$app_releaseProvider.get(), seedInstance, DaggerAppComponent.this.provideUserDataManager$app_releaseProvider.get(), DaggerAppComponent.this.provideRetrofit$app_releaseProvider.get());
    }

    /**
     * Presenter first, then the fragment injector built from the outer activity map.
     */
    private NotificationDetailActivity injectNotificationDetailActivity(
        NotificationDetailActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getNotificationDetailPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a NotificationSetupActivity child. It insists on a seed that the child then
   * ignores.
   */
  private final class NotificationSetupActivitySubcomponentBuilder extends ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent.Builder {
    private NotificationSetupActivity seedInstance;

    @Override
    public void seedInstance(NotificationSetupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationSetupActivity.class);
      return new NotificationSetupActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one NotificationSetupActivity, with no seed field.
   */
  private final class NotificationSetupActivitySubcomponentImpl implements ActivityProvider_NotificationSetupActivityInjector$app_release.NotificationSetupActivitySubcomponent {
    /**
     * The seed parameter is accepted and not stored.
     */
    private NotificationSetupActivitySubcomponentImpl(NotificationSetupActivity seedInstanceParam) {
    }

    @Override
    public void inject(NotificationSetupActivity activity) {
      injectNotificationSetupActivity(activity);
    }

    private NotificationSetupPresenter getNotificationSetupPresenter() {
      // Context, WebService and preferences only; there is no session manager and no view.
      return new NotificationSetupPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get());
    }

    /**
     * Sets the presenter and the fragment dispatching injector.
     */
    private NotificationSetupActivity injectNotificationSetupActivity(
        NotificationSetupActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getNotificationSetupPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Builder for a SettingsActivity child, with standard seed preconditions.
   */
  private final class SettingsActivitySubcomponentBuilder extends ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsActivity.class);
      return new SettingsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Child injector for one SettingsActivity, with no seed field.
   */
  private final class SettingsActivitySubcomponentImpl implements ActivityProvider_SettingsActivityInjector$app_release.SettingsActivitySubcomponent {
    /**
     * The seed is accepted and discarded, since the presenter takes no view.
     */
    private SettingsActivitySubcomponentImpl(SettingsActivity seedInstanceParam) {
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsPresenter getSettingsPresenter() {
      // The same three inputs as notification setup: context, WebService and preferences.
      return new SettingsPresenter(DaggerAppComponent.this.provideContext$app_releaseProvider.get(), DaggerAppComponent.this.provideAPI$app_releaseProvider.get(), DaggerAppComponent.this.providePreferenceManager$app_releaseProvider.get());
    }

    /**
     * Presenter then fragment injector; the activity passed in is returned.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
      BaseMVPActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Collects the Application for the root component. appModule has no setter, so it is null until
   * build fills it.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    /**
     * Rejects null with a NullPointerException and returns this, so calls can be chained before
     * build.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call creates a new component with its own module and its own singletons, so two builds
     * never share managers.
     */
    @Override
    public AppComponent build() {
      // No module can be supplied from outside, so a new AppModule is created here on the first
      // build.
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming Application if application() was never called; the
      // module check above cannot fail this way.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(appModule, application);
    }
  }
}
