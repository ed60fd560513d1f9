/*
 * Assembles the assisted-booking services object graph from one Dependencies object supplied
 * through the Builder. initialize() wraps each Dependencies getter in a small provider that
 * rejects null, then chains them: the app router feeds a ServicesRouter, the assisted-booking
 * statistics feed a ServicesStatistics, and those two plus five repositories and the string
 * provider feed the presenter. The router, statistics and presenter providers are
 * DoubleCheck-wrapped, so each is built lazily on first use and then reused for the life of the
 * component. getPresenter() pulls that whole chain.
 */
package cyvatix.flights.booking.assisted.services.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.booking.assisted.services.ServicesPresenter;
import cyvatix.flights.booking.assisted.services.ServicesRouter;
import cyvatix.flights.booking.assisted.services.ServicesRouter_Factory;
import cyvatix.flights.booking.assisted.services.statistics.ServicesStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.profile.findticket.domain.usecase.SetFindTicketSessionUseCase_Factory;

import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.search.stats.SearchStatistics_Factory;

public final class DaggerServicesComponent implements ServicesComponent {
  /**
   * Each of the seven Dependencies adapters below calls its Dependencies getter on every get()
   * with no caching, so repeated reads return whatever the Dependencies object hands back at that
   * moment.
   */
  public Provider<AdditionalBaggageRepository> getAdditionalBaggageRepositoryProvider;

  public Provider<AdditionalServicesRepository> getAdditionalServicesRepositoryProvider;

  public Provider<AssistedBookingInitDataRepository> getInitDataRepositoryProvider;

  public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;

  public Provider<InsurancesRepository> getInsurancesRepositoryProvider;

  public Provider<AppRouter> getAppRouterProvider;

  public Provider<ServicesRouter> servicesRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<ServicesStatistics> servicesStatisticsProvider;

  public Provider<StringProvider> getStringProvider;

  public Provider<ServicesPresenter> servicesPresenterProvider;

  /**
   * Private so that Builder.build() is the only way in, which guarantees dependenciesParam has
   * already passed the non-null check.
   */
  private DaggerServicesComponent(Dependencies dependenciesParam) {

    initialize(dependenciesParam);
  }

  /**
   * Fields are assigned in dependency order: each provider passed as a constructor argument below
   * is set on an earlier line, because reading it first would hand the factory a null.
   */
  private void initialize(final Dependencies dependenciesParam) {
    this.getAdditionalBaggageRepositoryProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAdditionalBaggageRepository(dependenciesParam);
    this.getAdditionalServicesRepositoryProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAdditionalServicesRepository(dependenciesParam);
    this.getInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getInitDataRepository(dependenciesParam);
    this.getBookingParamsRepositoryProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getBookingParamsRepository(dependenciesParam);
    this.getInsurancesRepositoryProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getInsurancesRepository(dependenciesParam);
    this.getAppRouterProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAppRouter(dependenciesParam);
    // Id 0 picks the ServicesRouter branch of ServicesRouter_Factory; DoubleCheck keeps the first
    // router built, so every later get() on this provider returns the same instance.
    this.servicesRouterProvider = DoubleCheck.provider(new ServicesRouter_Factory(getAppRouterProvider, 0));
    // Not wrapped in DoubleCheck, so caching of the statistics object is up to the Dependencies
    // implementation; the ServicesStatistics built from it below is cached by this component.
    this.getAssistedBookingStatisticsProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAssistedBookingStatistics(dependenciesParam);
    // Shared factories: the trailing id selects the services statistics and presenter bindings
    this.servicesStatisticsProvider = DoubleCheck.provider(new SetFindTicketSessionUseCase_Factory(getAssistedBookingStatisticsProvider, 1));
    this.getStringProvider = new cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getStringProvider(dependenciesParam);
    // The router and statistics arguments are the DoubleCheck providers, so the presenter gets
    // those cached instances, while the five repositories and the string provider are read
    // straight from Dependencies.
    this.servicesPresenterProvider = DoubleCheck.provider(new SearchStatistics_Factory(getAdditionalBaggageRepositoryProvider, getAdditionalServicesRepositoryProvider, getInitDataRepositoryProvider, getBookingParamsRepositoryProvider, getInsurancesRepositoryProvider, servicesRouterProvider, servicesStatisticsProvider, getStringProvider, 1));
  }

  @Override
  public ServicesPresenter getPresenter() {
    // The first call builds the presenter and, through it, the router and statistics; later calls
    // on the same component return that same presenter.
    return servicesPresenterProvider.get();
  }

  /**
   * Adapts Dependencies.getAdditionalBaggageRepository() to Provider; a null from Dependencies
   * becomes a NullPointerException here, at injection time, instead of reaching the presenter.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAdditionalBaggageRepository implements Provider<AdditionalBaggageRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAdditionalBaggageRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalBaggageRepository get() {
      return Objects.requireNonNull(dependencies.getAdditionalBaggageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null-rejecting adapter, for the additional-services repository.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAdditionalServicesRepository implements Provider<AdditionalServicesRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAdditionalServicesRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalServicesRepository get() {
      return Objects.requireNonNull(dependencies.getAdditionalServicesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only servicesRouterProvider, so a null app router fails when the router is first built.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAppRouter implements Provider<AppRouter> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAppRouter(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the ServicesStatistics binding; a null here fails when that statistics object is
   * first built.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAssistedBookingStatistics implements Provider<AssistedBookingStatistics> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getAssistedBookingStatistics(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingStatistics get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-rejecting adapter for the booking-params repository, passed to the presenter.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getBookingParamsRepository implements Provider<BookingParamsRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getBookingParamsRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingParamsRepository get() {
      return Objects.requireNonNull(dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-rejecting adapter for the init-data repository, passed to the presenter.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getInitDataRepository implements Provider<AssistedBookingInitDataRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getInitDataRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitDataRepository get() {
      return Objects.requireNonNull(dependencies.getInitDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-rejecting adapter for the insurances repository, passed to the presenter.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getInsurancesRepository implements Provider<InsurancesRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getInsurancesRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InsurancesRepository get() {
      return Objects.requireNonNull(dependencies.getInsurancesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-rejecting adapter for the string provider, used only by the presenter binding.
   */
  public static final class cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getStringProvider implements Provider<StringProvider> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_services_di_ServicesComponent_Dependencies_getStringProvider(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The dependencies must be set before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build() call creates a separate component, so the cached router, statistics and presenter
   * belong to one component and are not shared across builds.
   */
  public static final class Builder {
    private ServicesComponent.Dependencies dependencies;

    private Builder() {
    }

    /**
     * Stores the Dependencies that every adapter reads; a null argument throws here, and calling
     * again replaces the earlier value.
     */
    public Builder assistedBookingComponent(ServicesComponent.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ServicesComponent build() {
      // Throws IllegalStateException when assistedBookingComponent was never called, before any
      // provider is created.
      Preconditions.checkBuilderRequirement(dependencies, ServicesComponent.Dependencies.class);
      return new DaggerServicesComponent(dependencies);
    }
  }
}
