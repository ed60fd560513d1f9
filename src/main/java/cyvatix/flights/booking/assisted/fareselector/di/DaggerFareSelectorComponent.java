/*
 * Builds the fare selector screen's graph from a FareSelectorComponent.Dependencies object. Four
 * dependency getters are wrapped in providers; a fare statistics provider is derived from the
 * booking statistics; and a presenter provider is built from the init-data repository, the booking
 * params repository, the app router and that fare statistics provider. Both derived providers are
 * wrapped in DoubleCheck, so one component instance builds at most one statistics object and one
 * presenter. Components are created only through builder(): assistedBookingComponent() supplies
 * the dependencies, then build() checks they were set.
 */
package cyvatix.flights.booking.assisted.fareselector.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.fareselector.FareSelectorPresenter;
import cyvatix.flights.booking.assisted.fareselector.statistics.FareSelectorStatistics;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;

public final class DaggerFareSelectorComponent implements FareSelectorComponent {
  public Provider<AssistedBookingInitDataRepository> getAssistedBookingInitDataRepositoryProvider;

  public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;

  public Provider<AppRouter> getAppRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<FareSelectorStatistics> fareSelectorStatisticsProvider;

  public Provider<FareSelectorPresenter> fareSelectorPresenterProvider;

  // The last parameter is an unused marker argument.
  public DaggerFareSelectorComponent(FareSelectorComponent.Dependencies dependenciesParam) {

    initialize(dependenciesParam);

  }

  // The shared factory classes take a trailing int that selects which binding they build.
  @SuppressWarnings("unchecked")
  private void initialize(final FareSelectorComponent.Dependencies dependenciesParam) {
    // These wrappers only hold the dependencies reference; each getter runs when its get() is
    // first called.
    this.getAssistedBookingInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingInitDataRepository(dependenciesParam);
    this.getBookingParamsRepositoryProvider = new cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getBookingParamsRepository(dependenciesParam);
    this.getAppRouterProvider = new cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAppRouter(dependenciesParam);
    cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingStatistics statisticsProvider = new cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingStatistics(dependenciesParam);
    this.getAssistedBookingStatisticsProvider = statisticsProvider;
    // DoubleCheck makes the first get() build the statistics object and every later get() return
    // that same instance. The raw casts are needed because the factory's declared type differs
    // from the field's.
    Provider fareStatisticsProvider = DoubleCheck.provider((Provider) new FragmentModule_ProvideMainActivityProviderFactory(statisticsProvider, 1));
    this.fareSelectorStatisticsProvider = fareStatisticsProvider;
    // The presenter is given the DoubleCheck-wrapped statistics provider, so it shares the single
    // cached FareSelectorStatistics.
    this.fareSelectorPresenterProvider = DoubleCheck.provider((Provider) new GalleryPresenter_Factory(getAssistedBookingInitDataRepositoryProvider, getBookingParamsRepositoryProvider, getAppRouterProvider, fareStatisticsProvider, 1));
  }

  @Override
  public FareSelectorPresenter getPresenter() {
    // The first call builds the presenter and reads the dependencies; every later call returns
    // that same presenter. A null from any dependency getter surfaces here as a
    // NullPointerException.
    return fareSelectorPresenterProvider.get();
  }

  /**
   * Defers getAppRouter() until get(), and refuses a null result.
   */
  public static final class cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAppRouter implements Provider {
    public final FareSelectorComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAppRouter(FareSelectorComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      // A null router becomes a NullPointerException carrying this message, thrown at get() time.
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingInitDataRepository implements Provider {
    public final FareSelectorComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingInitDataRepository(FareSelectorComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingInitDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingStatistics implements Provider {
    public final FareSelectorComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getAssistedBookingStatistics(FareSelectorComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getBookingParamsRepository implements Provider {
    public final FareSelectorComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_fareselector_di_FareSelectorComponent_Dependencies_getBookingParamsRepository(FareSelectorComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The dependencies must be set before build(), or build() throws.
   */
  public static Builder builder() {
    // Each call returns a new, empty Builder, so builders never share state.
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until assistedBookingComponent() is called.
     */
    private FareSelectorComponent.Dependencies dependencies;

    private Builder() {
    }

    public Builder assistedBookingComponent(FareSelectorComponent.Dependencies dependencies) {
      // A null argument is rejected immediately. Calling this again replaces the earlier value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public FareSelectorComponent build() {
      // Throws IllegalStateException if assistedBookingComponent() was never called.
      Preconditions.checkBuilderRequirement(dependencies, FareSelectorComponent.Dependencies.class);
      // Each build() creates a new component, so each one gets its own presenter and statistics
      // instances.
      return new DaggerFareSelectorComponent(dependencies);
    }
  }
}
