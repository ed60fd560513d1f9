/*
 * Assembles the order-details presenter from an outer OrderDetailsComponent.Dependencies object.
 * The Builder stores that object and build() hands it to the constructor, whose initialize()
 * creates eight adapters that each read one object from Dependencies. From those adapters come a
 * cached router provider fed by AppRouter and StringProvider, and a cached statistics provider fed
 * by AssistedBookingStatistics. A cached presenter provider then combines the five repositories
 * with that router and statistics. getPresenter() returns the single presenter held by that last
 * provider, and the provider fields are the only state, set once during construction.
 */
package cyvatix.flights.booking.assisted.orderdetails.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsPresenter;
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsRouter;
import cyvatix.flights.booking.assisted.orderdetails.statistics.OrderDetailsStatistics;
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

import ru.cyvatix.di.AppModule_ProvideAssetsFactory;
import ru.cyvatix.firebase.FirebaseRepository_Factory;

public final class DaggerOrderDetailsComponent implements OrderDetailsComponent {
  /**
   * Adapters such as this one keep no instance; each get() asks Dependencies again, while the
   * DoubleCheck providers below keep the first object they obtain.
   */
  public Provider<AdditionalBaggageRepository> getAdditionalBaggageRepositoryProvider;

  public Provider<AdditionalServicesRepository> getAdditionalServicesRepositoryProvider;

  public Provider<AssistedBookingInitDataRepository> getInitDataRepositoryProvider;

  public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;

  public Provider<InsurancesRepository> getInsurancesRepositoryProvider;

  public Provider<AppRouter> getAppRouterProvider;

  public Provider<StringProvider> getStringProvider;

  /**
   * Cached through DoubleCheck, so one router instance serves the whole component.
   */
  public Provider<OrderDetailsRouter> orderDetailsRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<OrderDetailsStatistics> orderDetailsStatisticsProvider;

  /**
   * These fields are public and not final, but the factories have already captured the values
   * assigned in initialize(), so a later assignment does not change what the presenter receives.
   */
  public Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  /**
   * Only providers are built here; no get() runs, so the router, statistics and presenter wait for
   * the first request.
   */
  public DaggerOrderDetailsComponent(OrderDetailsComponent.Dependencies dependencies) {
    initialize(dependencies);
  }

  /**
   * The suppression covers the raw Provider cast on the router line, which assigns that factory to
   * the OrderDetailsRouter field without a generic check.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderDetailsComponent.Dependencies dependencies) {
    // The order matters: a factory copies each provider argument at construction, so every adapter
    // must be assigned before the factory that uses it, or that factory would hold null.
    this.getAdditionalBaggageRepositoryProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAdditionalBaggageRepository(dependencies);
    this.getAdditionalServicesRepositoryProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAdditionalServicesRepository(dependencies);
    this.getInitDataRepositoryProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getInitDataRepository(dependencies);
    this.getBookingParamsRepositoryProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getBookingParamsRepository(dependencies);
    this.getInsurancesRepositoryProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getInsurancesRepository(dependencies);
    this.getAppRouterProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAppRouter(dependencies);
    this.getStringProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getStringProvider(dependencies);
    // AppRouter and StringProvider adapters are assigned directly above because this factory needs
    // both. DoubleCheck makes the first get() build the router and later calls reuse it. The
    // trailing 1 is passed to the factory unchanged.
    this.orderDetailsRouterProvider =
        DoubleCheck.provider((Provider) new AppModule_ProvideAssetsFactory(getAppRouterProvider, getStringProvider, 1));
    // Must come before the statistics line, which consumes this adapter.
    this.getAssistedBookingStatisticsProvider =
        new cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAssistedBookingStatistics(dependencies);
    // Unlike the router line, there is no raw cast here; the provider still caches its first
    // result, and the trailing 2 goes to the factory unchanged.
    this.orderDetailsStatisticsProvider =
        DoubleCheck.provider(new FirebaseRepository_Factory(getAssistedBookingStatisticsProvider, 2));
    // Built last since it takes five adapters and the two cached providers, in exactly that
    // argument order, with a final 3 passed as is. The DoubleCheck wrap yields one presenter per
    // component.
    this.orderDetailsPresenterProvider =
        DoubleCheck.provider(
            new RateUsPresenter_Factory(
                getAdditionalBaggageRepositoryProvider, getAdditionalServicesRepositoryProvider, getInitDataRepositoryProvider, getBookingParamsRepositoryProvider, getInsurancesRepositoryProvider, orderDetailsRouterProvider, orderDetailsStatisticsProvider, 3));
  }

  @Override
  public OrderDetailsPresenter getPresenter() {
    return orderDetailsPresenterProvider.get();
  }

  /**
   * Bridges one Dependencies getter to Provider; the seven classes that follow repeat this shape
   * with a different getter and type.
   */
  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAdditionalBaggageRepository
      implements Provider<AdditionalBaggageRepository> {
    /**
     * Holds the reference handed in, so each get() reads from the live Dependencies object.
     */
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAdditionalBaggageRepository(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalBaggageRepository get() {
      // Invokes the getter anew per get() with no caching. A null return becomes a
      // NullPointerException carrying the quoted message, so nothing null is passed on.
      return Objects.requireNonNull(dependencies.getAdditionalBaggageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAdditionalServicesRepository
      implements Provider<AdditionalServicesRepository> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAdditionalServicesRepository(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalServicesRepository get() {
      return Objects.requireNonNull(dependencies.getAdditionalServicesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getInitDataRepository
      implements Provider<AssistedBookingInitDataRepository> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getInitDataRepository(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitDataRepository get() {
      return Objects.requireNonNull(dependencies.getInitDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getBookingParamsRepository
      implements Provider<BookingParamsRepository> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getBookingParamsRepository(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingParamsRepository get() {
      return Objects.requireNonNull(dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getInsurancesRepository
      implements Provider<InsurancesRepository> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getInsurancesRepository(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InsurancesRepository get() {
      return Objects.requireNonNull(dependencies.getInsurancesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Together with the StringProvider adapter, this one is consumed only by the router provider.
   */
  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAppRouter
      implements Provider<AppRouter> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAppRouter(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getStringProvider
      implements Provider<StringProvider> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getStringProvider(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the statistics provider, never directly by the presenter.
   */
  public static final class cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAssistedBookingStatistics
      implements Provider<AssistedBookingStatistics> {
    public final OrderDetailsComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_orderdetails_di_OrderDetailsComponent_Dependencies_getAssistedBookingStatistics(OrderDetailsComponent.Dependencies dependencies) {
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
    // Returns a new Builder whose dependencies field starts unset.
    return new Builder();
  }

  /**
   * Nothing stops repeated build() calls, and each one yields a distinct component with its own
   * cached presenter and router.
   */
  public static final class Builder {
    private OrderDetailsComponent.Dependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, and a second call overwrites the first
     * value.
     */
    public Builder assistedBookingComponent(OrderDetailsComponent.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public OrderDetailsComponent build() {
      // If the setter was never called, the field is still null and this throws
      // IllegalStateException before any component is created.
      Preconditions.checkBuilderRequirement(dependencies, OrderDetailsComponent.Dependencies.class);
      return new DaggerOrderDetailsComponent(dependencies);
    }
  }
}
