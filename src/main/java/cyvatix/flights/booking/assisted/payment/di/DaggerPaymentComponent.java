/*
 * Builds the object graph for the assisted-booking payment screen from a caller-supplied
 * dependencies object and hands out the payment presenter. The constructor wraps each needed
 * dependency getter in a small Provider adapter, then chains those adapters into factory providers
 * for trackers, use cases, router, statistics, card validator and presenter, creating each
 * provider before any provider that takes it. The router, statistics and presenter providers are
 * wrapped in DoubleCheck, so each is created at most once per component, and getPresenter reads
 * that memoized presenter. Components are obtained through factory().create(...), which rejects a
 * null dependencies object.
 */
package cyvatix.flights.booking.assisted.payment.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository_Factory;
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository;
import cyvatix.flights.booking.assisted.payment.PaymentPresenter;
import cyvatix.flights.booking.assisted.payment.PaymentRouter;
import cyvatix.flights.booking.assisted.payment.PaymentRouter_Factory;
import cyvatix.flights.booking.assisted.payment.statistics.PaymentStatistics;
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidator;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.booking.assisted.statistics.AddSsrResponseTracker;
import cyvatix.flights.booking.assisted.statistics.AddSsrResponseTracker_Factory;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.statistics.CancelThreeDSecureVerificationResponseTracker;
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker;
import cyvatix.flights.booking.assisted.statistics.PayResponseTracker;
import cyvatix.flights.booking.assisted.statistics.PayResponseTracker_Factory;
import cyvatix.flights.booking.assisted.usecase.CancelThreeDSecureVerificationUseCase;
import cyvatix.flights.booking.assisted.usecase.GetOrderUseCase;
import cyvatix.flights.booking.assisted.usecase.PayOrderUseCase;
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase;
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator;
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository;
import cyvatix.profile.flightsbookinginfo.domain.usecase.SaveFlightsBookingInfoUseCase;

import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory;
import com.calbelor.ui.screen.search.SearchPresenter_Factory;
import com.calbelor.utils.AppForegroundStateProvider_Factory;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.remoteconfig.RemoteConfigModule_ProvideRemoteConfigRepositoryFactory;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory;
import ru.cyvatix.repositories.date.LocalDateRepository;
import ru.cyvatix.repositories.date.LocalDateRepository_Factory;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase_Factory;
import ru.cyvatix.source.DeviceDataProvider;

/**
 * One instance is one independent graph. Apart from the LocalDateRepository instance holder, two
 * components share only what their dependencies objects return.
 */
public final class DaggerPaymentComponent implements PaymentComponent {
    /**
     * Every provider field is assigned once in the constructor, and nothing here reassigns one.
     * Most factories receive Provider objects at construction time, so replacing a public field
     * later does not change them. Only code that reads a field lazily, such as the
     * saveFlightsBookingInfoUseCaseProvider lambda, would see a replacement.
     */
    public Provider<AdditionalBaggageRepository> getAdditionalBaggageRepositoryProvider;
    public Provider<AdditionalServicesRepository> getAdditionalServicesRepositoryProvider;
    public Provider<AssistedBookingInitDataRepository> getInitDataRepositoryProvider;
    public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;
    public Provider<InsurancesRepository> getInsurancesRepositoryProvider;
    public Provider<AssistedBookingRepository> getAssistedBookingRepositoryProvider;
    public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;
    public Provider<GetOrderResponseTracker> getOrderResponseTrackerProvider;
    public Provider<GetOrderUseCase> getOrderUseCaseProvider;
    public Provider<AddSsrResponseTracker> addSsrResponseTrackerProvider;
    public Provider<PayResponseTracker> payResponseTrackerProvider;
    public Provider<PayOrderUseCase> payOrderUseCaseProvider;
    public Provider<AppRouter> getAppRouterProvider;
    public Provider<PaymentSuccessNavigator> getPaymentSuccessNavigatorProvider;
    public Provider<StringProvider> getStringProvider;
    public Provider<PaymentRouter> paymentRouterProvider;
    public Provider<PaymentStatistics> paymentStatisticsProvider;
    public Provider<DevSettings> getDevSettingsProvider;
    public Provider<PaymentCardValidator> paymentCardValidatorProvider;
    public Provider<CheckNewPaymentSuccessEnabledUseCase> getCheckNewPaymentSuccessEnabledUseCaseProvider;
    public Provider<FlightsBookingInfoRepository> getFlightsBookingInfoRepositoryProvider;
    public Provider<DeviceDataProvider> getDeviceDataProvider;
    public Provider<SaveFlightsBookingInfoUseCase> saveFlightsBookingInfoUseCaseProvider;
    public Provider<CancelThreeDSecureVerificationResponseTracker> cancelThreeDSecureVerificationResponseTrackerProvider;
    public Provider<CancelThreeDSecureVerificationUseCase> cancelThreeDSecureVerificationUseCaseProvider;
    /**
     * Memoized through DoubleCheck, so every call to getPresenter on this component yields the
     * same presenter.
     */
    public Provider<PaymentPresenter> paymentPresenterProvider;

    /**
     * Statement order matters because factories take Provider references when they are
     * constructed. A provider passed in before its field or local was assigned would be captured
     * as null and fail on first get. Nothing is resolved here: the dependency getters run only
     * when providers are asked for values.
     */
    public DaggerPaymentComponent(PaymentComponent.Dependencies dependencies) {
        this.getAdditionalBaggageRepositoryProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAdditionalBaggageRepository(dependencies);
        this.getAdditionalServicesRepositoryProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAdditionalServicesRepository(dependencies);
        this.getInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getInitDataRepository(dependencies);
        this.getBookingParamsRepositoryProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getBookingParamsRepository(dependencies);
        this.getInsurancesRepositoryProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getInsurancesRepository(dependencies);
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingRepository dependencyAssistedBookingRepository = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingRepository(dependencies);
        this.getAssistedBookingRepositoryProvider = dependencyAssistedBookingRepository;
        // This one adapter feeds the order, add-SSR, pay and 3-D Secure cancel tracker providers
        // and the statistics provider. Each of them reaches getAssistedBookingStatistics whenever
        // it asks this adapter for a value.
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingStatistics dependencyAssistedBookingStatistics = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingStatistics(dependencies);
        this.getAssistedBookingStatisticsProvider = dependencyAssistedBookingStatistics;
        // The same factory instance serves as the order response tracker provider and is passed
        // into both the order and pay use-case providers, so all three see one provider object.
        GetCurrentRegionUseCase_Factory getCurrentRegionUseCase_Factory = new GetCurrentRegionUseCase_Factory(dependencyAssistedBookingStatistics, 1);
        // The double cast through raw Provider only satisfies the compiler. Generic types are
        // erased, so no type check happens here, and the element type is whatever this factory's
        // get returns.
        this.getOrderResponseTrackerProvider = (Provider<GetOrderResponseTracker>) (Provider) getCurrentRegionUseCase_Factory;
        // Built from the assisted-booking repository adapter and the order tracker provider. It is
        // not wrapped in DoubleCheck, so caching depends on the factory itself.
        this.getOrderUseCaseProvider = (Provider<GetOrderUseCase>) (Provider) new UserLocationInteractor_Factory(dependencyAssistedBookingRepository, getCurrentRegionUseCase_Factory, 1);
        // Stored in a field and also passed to the pay use-case provider, which therefore shares
        // this provider object.
        AddSsrResponseTracker_Factory addSsrResponseTracker_Factory = new AddSsrResponseTracker_Factory(dependencyAssistedBookingStatistics, 0);
        this.addSsrResponseTrackerProvider = addSsrResponseTracker_Factory;
        PayResponseTracker_Factory payResponseTracker_Factory = new PayResponseTracker_Factory(dependencyAssistedBookingStatistics, 0);
        this.payResponseTrackerProvider = payResponseTracker_Factory;
        this.payOrderUseCaseProvider = (Provider<PayOrderUseCase>) (Provider) new SearchAnalytics_Factory(dependencyAssistedBookingRepository, getCurrentRegionUseCase_Factory, addSsrResponseTracker_Factory, payResponseTracker_Factory, 1);
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAppRouter dependencyAppRouter = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAppRouter(dependencies);
        this.getAppRouterProvider = dependencyAppRouter;
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getPaymentSuccessNavigator dependencyPaymentSuccessNavigator = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getPaymentSuccessNavigator(dependencies);
        this.getPaymentSuccessNavigatorProvider = dependencyPaymentSuccessNavigator;
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getStringProvider dependencyStringProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getStringProvider(dependencies);
        this.getStringProvider = dependencyStringProvider;
        // DoubleCheck builds the router from the app-router, success-navigator and string-provider
        // adapters on the first get and returns that same router afterwards. Those three getters
        // are therefore reached only when the router is first built.
        this.paymentRouterProvider = DoubleCheck.provider((Provider) new PaymentRouter_Factory(dependencyAppRouter, dependencyPaymentSuccessNavigator, dependencyStringProvider, 0));
        // Memoized the same way, built over the assisted-booking statistics field, which is the
        // same adapter held in the local above.
        this.paymentStatisticsProvider = DoubleCheck.provider((Provider) new AppForegroundStateProvider_Factory(this.getAssistedBookingStatisticsProvider, 2));
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDevSettings dependencyDevSettings = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDevSettings(dependencies);
        this.getDevSettingsProvider = dependencyDevSettings;
        // The card validator provider is fed by the dev-settings adapter and not wrapped in
        // DoubleCheck.
        this.paymentCardValidatorProvider = (Provider<PaymentCardValidator>) (Provider) new BaggageInfoRepository_Factory(dependencyDevSettings, 2);
        // No local is kept because only the presenter provider consumes this adapter.
        this.getCheckNewPaymentSuccessEnabledUseCaseProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getCheckNewPaymentSuccessEnabledUseCase(dependencies);
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getFlightsBookingInfoRepository dependencyFlightsBookingInfoRepository = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getFlightsBookingInfoRepository(dependencies);
        this.getFlightsBookingInfoRepositoryProvider = dependencyFlightsBookingInfoRepository;
        cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDeviceDataProvider dependencyDeviceDataProvider = new cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDeviceDataProvider(dependencies);
        this.getDeviceDataProvider = dependencyDeviceDataProvider;
        // Each get builds a new SaveFlightsBookingInfoUseCase and calls the booking-info and
        // device-data getters again. The lambda reads those two fields when it runs, not when it
        // is created, so they must already be assigned before its first call, as they are two
        // statements above. The date repository comes from the LocalDateRepository_Factory
        // instance holder and is cast to LocalDateRepository.
        this.saveFlightsBookingInfoUseCaseProvider = () -> new SaveFlightsBookingInfoUseCase(getFlightsBookingInfoRepositoryProvider.get(), getDeviceDataProvider.get(), (LocalDateRepository) LocalDateRepository_Factory.InstanceHolder.INSTANCE.get());
        // Used both as the 3-D Secure cancel tracker provider and as an input to the cancel
        // use-case provider, so both share one object.
        PlacesRepository_Factory placesRepository_Factory = new PlacesRepository_Factory(this.getAssistedBookingStatisticsProvider, 1);
        this.cancelThreeDSecureVerificationResponseTrackerProvider = (Provider<CancelThreeDSecureVerificationResponseTracker>) (Provider) placesRepository_Factory;
        this.cancelThreeDSecureVerificationUseCaseProvider = (Provider<CancelThreeDSecureVerificationUseCase>) (Provider) new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(this.getAssistedBookingRepositoryProvider, placesRepository_Factory, 1);
        // The presenter provider gets thirteen providers, not instances, so nothing is resolved
        // until the first getPresenter call. At that point the DoubleCheck wrapper creates the
        // presenter once, and providers that are not memoized are first reached then. The
        // arguments are positional in the factory's order.
        this.paymentPresenterProvider = DoubleCheck.provider((Provider) new SearchPresenter_Factory(this.getAdditionalBaggageRepositoryProvider, this.getAdditionalServicesRepositoryProvider, this.getInitDataRepositoryProvider, this.getBookingParamsRepositoryProvider, this.getInsurancesRepositoryProvider, this.getOrderUseCaseProvider, this.payOrderUseCaseProvider, this.paymentRouterProvider, this.paymentStatisticsProvider, this.paymentCardValidatorProvider, this.getCheckNewPaymentSuccessEnabledUseCaseProvider, this.saveFlightsBookingInfoUseCaseProvider, this.cancelThreeDSecureVerificationUseCaseProvider, 1));
    }

    @Override
    public PaymentPresenter getPresenter() {
        // The first call builds the whole presenter chain and invokes the dependency getters it
        // needs. Later calls return the cached presenter.
        return this.paymentPresenterProvider.get();
    }

    /**
     * Each nested adapter exposes one getter of the dependencies object as a raw Provider. It
     * caches nothing, so the getter runs on every get.
     */
    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAdditionalBaggageRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAdditionalBaggageRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // A null result throws NullPointerException with this message. The check runs on each
            // get, so a missing dependency surfaces when a value is first requested, not when the
            // component is built.
            return Objects.requireNonNull(this.dependencies.getAdditionalBaggageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAdditionalServicesRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAdditionalServicesRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getAdditionalServicesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getInitDataRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getInitDataRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getInitDataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getBookingParamsRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getBookingParamsRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getInsurancesRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getInsurancesRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getInsurancesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The adapter that the order, pay and 3-D Secure cancel use-case providers all draw the
     * booking repository from.
     */
    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getAssistedBookingRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingStatistics implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAssistedBookingStatistics(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the memoized router provider, so this getter is reached when the router is
     * first built.
     */
    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAppRouter implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getAppRouter(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getPaymentSuccessNavigator implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getPaymentSuccessNavigator(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getPaymentSuccessNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getStringProvider implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getStringProvider(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getCheckNewPaymentSuccessEnabledUseCase implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getCheckNewPaymentSuccessEnabledUseCase(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getCheckNewPaymentSuccessEnabledUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the card validator provider, which is not memoized here.
     */
    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDevSettings implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDevSettings(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getDevSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reached through the save-booking-info lambda, so this getter runs again for every use case
     * that provider creates.
     */
    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getFlightsBookingInfoRepository implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getFlightsBookingInfoRepository(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getFlightsBookingInfoRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Also read by the save-booking-info lambda, and likewise called again on each of that
     * provider's gets.
     */
    public static final class cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDeviceDataProvider implements Provider {
        public final Dependencies dependencies;

        public cyvatix_flights_booking_assisted_payment_di_PaymentComponent_Dependencies_getDeviceDataProvider(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.dependencies.getDeviceDataProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

  /**
   * Builds the payment screen graph over the given dependencies.
   */
  public static Factory factory() {
    // Each call returns a new Factory. It holds no state, so separate instances behave the same.
    return new Factory();
  }

  /**
   * The private constructor leaves factory() as the only way for outside code to get one.
   */
  public static final class Factory {
    private Factory() {
    }

    /**
     * Each call builds a separate component with its own memoized router, statistics and
     * presenter.
     */
    public PaymentComponent create(PaymentComponent.Dependencies dependencies) {
      // Fails at once with NullPointerException. Without this check a null dependencies object
      // would only fail on the first provider get, since the constructor just stores it in
      // adapters.
      Preconditions.checkNotNull(dependencies);
      return new DaggerPaymentComponent(dependencies);
    }
  }
}
