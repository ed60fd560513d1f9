/*
 * Builds the insurance screen's presenter from objects supplied by an outer
 * InsurancesComponent.Dependencies instance. The Builder takes that instance, build() passes it to
 * the constructor, and initialize() wires providers in dependency order. Eight adapter classes
 * each read one object from Dependencies. Two cached providers build the router (from AppRouter
 * and StringProvider) and the statistics object (from AssistedBookingStatistics). A third cached
 * provider builds the presenter from the five repositories plus that router and statistics.
 * getPresenter() hands out the presenter held by that last provider, and all state lives in the
 * provider fields, which are assigned once during construction.
 */
package cyvatix.flights.booking.assisted.insurance.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.insurance.InsurancesPresenter;
import cyvatix.flights.booking.assisted.insurance.InsurancesRouter;
import cyvatix.flights.booking.assisted.insurance.statistics.InsurancesStatistics;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import com.calbelor.rateus.RateUsPresenter_Factory;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.PlacesQueryModule_ProvideFusedLocationProviderFactory;
import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory;

public final class DaggerInsurancesComponent implements InsurancesComponent {
  /**
   * Adapter providers like this one ask Dependencies again on every get() and keep nothing; only
   * the DoubleCheck-wrapped providers further down hold a single instance.
   */
  public Provider<AdditionalBaggageRepository> getAdditionalBaggageRepositoryProvider;

  public Provider<AdditionalServicesRepository> getAdditionalServicesRepositoryProvider;

  public Provider<AssistedBookingInitDataRepository> getInitDataRepositoryProvider;

  public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;

  public Provider<InsurancesRepository> getInsurancesRepositoryProvider;

  public Provider<AppRouter> getAppRouterProvider;

  public Provider<StringProvider> getStringProvider;

  /**
   * Wrapped in DoubleCheck, so everything inside this component that reaches the router shares one
   * instance.
   */
  public Provider<InsurancesRouter> insurancesRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<InsurancesStatistics> insurancesStatisticsProvider;

  /**
   * Reassigning one of these public fields after construction does not reach providers already
   * built from it, because each factory received the earlier reference.
   */
  public Provider<InsurancesPresenter> insurancesPresenterProvider;

  /**
   * No get() is called during construction, so the router, statistics and presenter are not
   * created until something asks the cached providers for them.
   */
  public DaggerInsurancesComponent(InsurancesComponent.Dependencies dependencies) {
    initialize(dependencies);
  }

  /**
   * The unchecked warning comes from the raw Provider casts below, which assign the router and
   * statistics factories to typed fields without a generic check.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final InsurancesComponent.Dependencies dependencies) {
    // Every adapter must be assigned before any factory that takes it as an argument, because a
    // factory receives the field's current value when it is constructed; moving an adapter line
    // below its consumer would pass null into that factory.
    this.getAdditionalBaggageRepositoryProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAdditionalBaggageRepository(dependencies);
    this.getAdditionalServicesRepositoryProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAdditionalServicesRepository(dependencies);
    this.getInitDataRepositoryProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getInitDataRepository(dependencies);
    this.getBookingParamsRepositoryProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getBookingParamsRepository(dependencies);
    this.getInsurancesRepositoryProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getInsurancesRepository(dependencies);
    this.getAppRouterProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAppRouter(dependencies);
    this.getStringProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getStringProvider(dependencies);
    // On the first get(), DoubleCheck.provider calls the factory and stores the result, and every
    // later get() returns that same router. The trailing 1 is passed to the factory unchanged.
    this.insurancesRouterProvider =
        DoubleCheck.provider(
            (Provider) new HotelsPreferencesObserver_Factory(getAppRouterProvider, getStringProvider, 1));
    this.getAssistedBookingStatisticsProvider =
        new cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAssistedBookingStatistics(dependencies);
    // This provider caches its result the same way as the router. It is built from the
    // AssistedBookingStatistics adapter, so that adapter's assignment has to stay directly above.
    this.insurancesStatisticsProvider =
        DoubleCheck.provider(
            (Provider) new PlacesQueryModule_ProvideFusedLocationProviderFactory(
                getAssistedBookingStatisticsProvider, 1));
    // Assigned last because it takes seven providers, including the two cached ones. The five
    // adapters come first, then the router and statistics, and the final 2 goes to the factory as
    // is. Caching here means one presenter per component.
    this.insurancesPresenterProvider =
        DoubleCheck.provider(
            new RateUsPresenter_Factory(
                getAdditionalBaggageRepositoryProvider,
                getAdditionalServicesRepositoryProvider, getInitDataRepositoryProvider,
                getBookingParamsRepositoryProvider,
                getInsurancesRepositoryProvider, insurancesRouterProvider, insurancesStatisticsProvider, 2));
  }

  @Override
  public InsurancesPresenter getPresenter() {
    return insurancesPresenterProvider.get();
  }

  /**
   * Adapts one Dependencies getter to the Provider interface; the seven classes after it have the
   * same shape and differ only in the getter they call and the type they return.
   */
  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAdditionalBaggageRepository
      implements Provider<AdditionalBaggageRepository> {
    /**
     * Stored as the reference passed in, and each get() goes back to this object.
     */
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAdditionalBaggageRepository(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalBaggageRepository get() {
      // Calls the getter anew on each get(), so a Dependencies implementation that returns a fresh
      // object each time yields a fresh repository per call. A null result throws
      // NullPointerException with the quoted message instead of reaching the presenter.
      return Objects.requireNonNull(dependencies.getAdditionalBaggageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAdditionalServicesRepository
      implements Provider<AdditionalServicesRepository> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAdditionalServicesRepository(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalServicesRepository get() {
      return Objects.requireNonNull(dependencies.getAdditionalServicesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getInitDataRepository
      implements Provider<AssistedBookingInitDataRepository> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getInitDataRepository(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitDataRepository get() {
      return Objects.requireNonNull(dependencies.getInitDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getBookingParamsRepository
      implements Provider<BookingParamsRepository> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getBookingParamsRepository(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingParamsRepository get() {
      return Objects.requireNonNull(dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getInsurancesRepository
      implements Provider<InsurancesRepository> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getInsurancesRepository(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InsurancesRepository get() {
      return Objects.requireNonNull(dependencies.getInsurancesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter and the StringProvider adapter feed only the router provider, not the presenter
   * directly.
   */
  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAppRouter
      implements Provider<AppRouter> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAppRouter(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getStringProvider
      implements Provider<StringProvider> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getStringProvider(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the statistics provider; the presenter sees statistics only through that cached
   * wrapper.
   */
  public static final class cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAssistedBookingStatistics
      implements Provider<AssistedBookingStatistics> {
    public final InsurancesComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_insurance_di_InsurancesComponent_Dependencies_getAssistedBookingStatistics(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingStatistics get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The dependencies must be set before build(), or build() throws.
   */
  public static Builder builder() {
    // Each call returns an independent Builder with no dependencies set.
    return new Builder();
  }

  /**
   * Single use is not enforced: build() can be called more than once, and each call makes a
   * separate component with its own cached presenter.
   */
  public static final class Builder {
    private InsurancesComponent.Dependencies dependencies;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here rather than later at build(). Calling the
     * method again replaces the earlier value.
     */
    public Builder assistedBookingComponent(InsurancesComponent.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public InsurancesComponent build() {
      // Throws IllegalStateException when assistedBookingComponent(...) was never called, because
      // the field is still null.
      Preconditions.checkBuilderRequirement(dependencies, InsurancesComponent.Dependencies.class);
      return new DaggerInsurancesComponent(dependencies);
    }
  }
}
