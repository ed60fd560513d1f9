/*
 * Wires the object graph for the payment success screen: a caller obtains a Factory, passes the
 * external dependencies and initial params to create, and then calls getPresenter. The constructor
 * runs initialize once. initialize wraps each dependency method in a Provider adapter, builds the
 * use case, router and presenter providers on top of those adapters, and stores all of them in
 * fields. The router and presenter are memoized per component, so repeated getPresenter calls on
 * one component return the same presenter. Separate components from create each hold their own.
 */
package cyvatix.flights.booking.paymentsuccess.impl.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository;
import cyvatix.flights.booking.paymentsuccess.impl.domain.SendPaymentSuccessOpenedEventUseCase;
import cyvatix.flights.booking.paymentsuccess.impl.navigation.PaymentSuccessRouter;
import cyvatix.flights.booking.paymentsuccess.impl.presentation.PaymentSuccessPresenter;
import cyvatix.flights.booking.paymentsuccess.impl.view.PaymentSuccessInitialParams;
import cyvatix.profile.auth.api.AuthRouter;

import com.calbelor.api.di.NetworkModule_ProvideHttpCacheFactory;
import com.calbelor.app.di.AppModule_ProvideAppLaunchTrackerFactory;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.search.SearchDashboard_Factory;

public final class DaggerPaymentSuccessFeatureComponent implements PaymentSuccessFeatureComponent {
   /**
    * All fields are assigned in initialize, and the factories built there keep the provider values
    * they were given. Reassigning a field afterwards would not change a presenter chain that has
    * already been built.
    */
   public Provider<AppRouter> appRouterProvider;
   public Provider<AuthRouter> authRouterProvider;
   public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;
   public Provider<GetHotelCitySearchParametersUseCase> getHotelCitySearchParametersUseCaseProvider;
   public Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider;
   public Provider<PaymentSuccessInitialParams> initialParamsProvider;
   public Provider<OpenHotelSearchEventRepository> openHotelSearchEventRepositoryProvider;
   public Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;
   public Provider<PaymentSuccessRouter> paymentSuccessRouterProvider;
   public Provider<PlacesRepository> placesRepositoryProvider;
   public Provider<ProfileStorage> profileStorageProvider;
   public Provider<SearchParamsRepository> searchParamsRepositoryProvider;
   public Provider<SendPaymentSuccessOpenedEventUseCase> sendPaymentSuccessOpenedEventUseCaseProvider;
   public Provider<StatisticsTracker> statisticsTrackerProvider;

   /**
    * initialize itself calls no dependency method directly; the adapters below reach the
    * dependencies only when their get runs.
    */
   private DaggerPaymentSuccessFeatureComponent(
      PaymentSuccessFeatureDependencies paymentSuccessFeatureDependenciesParam,
      PaymentSuccessInitialParams initialParamsParam
   ) {
      this.initialize(paymentSuccessFeatureDependenciesParam, initialParamsParam);
   }

   /**
    * The third argument is ignored; it only gives this constructor a signature distinct from the
    * private one it delegates to.
    */
   public DaggerPaymentSuccessFeatureComponent(
      PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies,
      PaymentSuccessInitialParams initialParams,
      DaggerPaymentSuccessFeatureComponent$1 unused
   ) {
      this(paymentSuccessFeatureDependencies, initialParams);
   }

   /**
    * Each external dependency gets its own adapter object, and no adapter instance is shared
    * between two fields.
    */
   private void initialize(
      final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependenciesParam,
      final PaymentSuccessInitialParams initialParamsParam
   ) {
      // The initial params are wrapped as a fixed provider, so every consumer receives that same
      // instance.
      this.initialParamsProvider = InstanceFactory.create(initialParamsParam);
      // The dependency adapters are created first because the factories further down capture the
      // current field values when they are constructed. Moving a dependent assignment above its
      // inputs would hand it a null provider.
      this.searchParamsRepositoryProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_searchParamsRepository(paymentSuccessFeatureDependenciesParam);
      this.placesRepositoryProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_placesRepository(paymentSuccessFeatureDependenciesParam);
      this.featureFlagsRepositoryProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_featureFlagsRepository(paymentSuccessFeatureDependenciesParam);
      this.profileStorageProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_profileStorage(paymentSuccessFeatureDependenciesParam);
      // This needs searchParamsRepositoryProvider, so it must stay after that assignment. It is
      // not wrapped in DoubleCheck here.
      this.getHotelCitySearchParametersUseCaseProvider = GetHotelCitySearchParametersUseCase_Factory.create(this.searchParamsRepositoryProvider);
      this.hotelsSearchInteractorProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_hotelsSearchInteractor(paymentSuccessFeatureDependenciesParam);
      this.openHotelSearchEventRepositoryProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_openHotelSearchEventRepository(paymentSuccessFeatureDependenciesParam);
      this.appRouterProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_appRouter(paymentSuccessFeatureDependenciesParam);
      this.authRouterProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_authRouter(paymentSuccessFeatureDependenciesParam);
      // The router comes from a factory that takes the app and auth router providers. DoubleCheck
      // memoizes it with lazy, thread-safe initialization, so every consumer in this component
      // shares one router.
      this.paymentSuccessRouterProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideHttpCacheFactory(this.appRouterProvider, this.authRouterProvider));
      this.statisticsTrackerProvider = new DaggerPaymentSuccessFeatureComponent.cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_statisticsTracker(paymentSuccessFeatureDependenciesParam);
      // The trailing 1 is a selector argument this factory takes alongside the statistics tracker
      // provider. The result is not memoized here.
      this.sendPaymentSuccessOpenedEventUseCaseProvider = new AppModule_ProvideAppLaunchTrackerFactory(this.statisticsTrackerProvider, 1);
      // This must come last because it reads ten provider fields, all of them assigned above; the
      // trailing 1 is again a selector argument. Memoizing it makes getPresenter return one
      // presenter per component, created on the first call.
      this.paymentSuccessPresenterProvider = DoubleCheck.provider((Provider) new SearchDashboard_Factory(this.initialParamsProvider, this.searchParamsRepositoryProvider, this.placesRepositoryProvider, this.featureFlagsRepositoryProvider, this.profileStorageProvider, this.getHotelCitySearchParametersUseCaseProvider, this.hotelsSearchInteractorProvider, this.openHotelSearchEventRepositoryProvider, this.paymentSuccessRouterProvider, this.sendPaymentSuccessOpenedEventUseCaseProvider, 1));
   }

   public PaymentSuccessPresenter getPresenter() {
      // The first call builds the whole presenter chain, including whatever dependency reads it
      // needs. A dependency that returns null therefore surfaces here as a NullPointerException.
      return (PaymentSuccessPresenter) this.paymentSuccessPresenterProvider.get();
   }

   /**
    * Adapts one method of the dependencies interface to a Provider; every dependency adapter below
    * has this same shape.
    */
   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_appRouter implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_appRouter(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public AppRouter get() {
         // The dependencies method is called on every get, without caching; any reuse comes from
         // the DoubleCheck wrappers that sit above these adapters. A null result throws
         // NullPointerException with the message shown.
         return Objects.requireNonNull(this.paymentSuccessFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_authRouter implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_authRouter(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public AuthRouter get() {
         return Objects.requireNonNull(this.paymentSuccessFeatureDependencies.authRouter(), "Cannot return null from a non-@Nullable component method");
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_featureFlagsRepository implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_featureFlagsRepository(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public FeatureFlagsRepository get() {
         return Objects.requireNonNull(
            this.paymentSuccessFeatureDependencies.featureFlagsRepository(),
            "Cannot return null from a non-@Nullable component method"
         );
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_hotelsSearchInteractor implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_hotelsSearchInteractor(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public HotelsSearchInteractor get() {
         return Objects.requireNonNull(
            this.paymentSuccessFeatureDependencies.hotelsSearchInteractor(),
            "Cannot return null from a non-@Nullable component method"
         );
      }
   }

   /**
    * initialize takes the event repository from the dependencies through this adapter rather than
    * constructing one itself.
    */
   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_openHotelSearchEventRepository implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_openHotelSearchEventRepository(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public OpenHotelSearchEventRepository get() {
         return Objects.requireNonNull(
            this.paymentSuccessFeatureDependencies.openHotelSearchEventRepository(),
            "Cannot return null from a non-@Nullable component method"
         );
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_placesRepository implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_placesRepository(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public PlacesRepository get() {
         return Objects.requireNonNull(this.paymentSuccessFeatureDependencies.placesRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_profileStorage implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_profileStorage(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public ProfileStorage get() {
         return Objects.requireNonNull(this.paymentSuccessFeatureDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method");
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_searchParamsRepository implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_searchParamsRepository(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      public SearchParamsRepository get() {
         return Objects.requireNonNull(
            this.paymentSuccessFeatureDependencies.searchParamsRepository(),
            "Cannot return null from a non-@Nullable component method"
         );
      }
   }

   public static final class cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_statisticsTracker implements Provider {
      public final PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies;

      public cyvatix_flights_booking_paymentsuccess_impl_di_PaymentSuccessFeatureDependencies_statisticsTracker(PaymentSuccessFeatureDependencies paymentSuccessFeatureDependencies) {
         this.paymentSuccessFeatureDependencies = paymentSuccessFeatureDependencies;
      }

      /**
       * Its consumer, the event use case provider, is not memoized, so this adapter can be read
       * more than once per component.
       */
      public StatisticsTracker get() {
         return Objects.requireNonNull(this.paymentSuccessFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
   }

  /**
   * Builds the payment success feature graph for one set of initial params.
   */
  public static Factory factory() {
    // The returned Factory holds no fields, so any instance behaves the same as any other.
    return new Factory();
  }

  /**
   * Its private constructor means instances are obtained through factory().
   */
  public static final class Factory {
    private Factory() {
    }

    /**
     * Each call builds an independent component, so memoized routers and presenters are never
     * shared between calls.
     */
    public PaymentSuccessFeatureComponent create(PaymentSuccessFeatureDependencies dependencies, PaymentSuccessInitialParams initialParams) {
      // Both arguments are checked before construction, so a null argument fails here with
      // NullPointerException instead of later inside a provider's get.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(initialParams);
      return new DaggerPaymentSuccessFeatureComponent(dependencies, initialParams);
    }
  }
}
