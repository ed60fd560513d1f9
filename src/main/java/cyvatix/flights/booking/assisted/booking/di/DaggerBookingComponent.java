/*
 * Builds the object graph for the assisted flight booking screen: every outside service comes from
 * one BookingComponent.Dependencies instance, and getPresenter hands out the BookingPresenter
 * built on top of them. Callers get a component through factory().create(dependencies), which
 * rejects a null argument and then runs initialize once. initialize only links providers in
 * dependency order; nothing is constructed until getPresenter first calls get(), which resolves
 * the chain of use cases, trackers, router and statistics. The nested wrapper classes turn each
 * Dependencies getter into a Provider that fails with a NullPointerException when the getter
 * returns null. The router, statistics and presenter bindings are cached per component; the others
 * are not cached at this level.
 */
package cyvatix.flights.booking.assisted.booking.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.priceutils.PassengerPriceCalculator_Factory;
import cyvatix.flights.booking.assisted.booking.BookingPresenter;
import cyvatix.flights.booking.assisted.booking.BookingRouter;
import cyvatix.flights.booking.assisted.booking.BookingRouter_Factory;
import cyvatix.flights.booking.assisted.booking.statistics.BookingStatistics;
import cyvatix.flights.booking.assisted.booking.usecase.ObserveUserDataUseCase;
import cyvatix.flights.booking.assisted.booking.usecase.ObserveUserDataUseCase_Factory;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.statistics.BookResponseTracker;
import cyvatix.flights.booking.assisted.statistics.BookResponseTracker_Factory;
import cyvatix.flights.booking.assisted.statistics.ClickResponseTracker;
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker;
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker;
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker_Factory;
import cyvatix.flights.booking.assisted.usecase.BookOrderUseCase;
import cyvatix.flights.booking.assisted.usecase.BookOrderUseCase_Factory;
import cyvatix.flights.booking.assisted.usecase.InitOrderUseCase;
import cyvatix.flights.booking.assisted.usecase.SetInitialBookingParamsUseCase;
import cyvatix.flights.booking.assisted.usecase.SetInitialBookingParamsUseCase_Factory;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterPresenter_Factory;

import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.settings.SettingsRepository;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase_Factory;
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory;

/**
 * Holds one provider per binding. Each field is assigned once in initialize and then read by later
 * bindings and by getPresenter, so the component is usable only after the constructor returns.
 */
public final class DaggerBookingComponent implements BookingComponent {
  /**
   * Wraps BookingComponent.Dependencies.getAdditionalBaggageRepository; it is passed only to the
   * presenter factory.
   */
  public Provider<AdditionalBaggageRepository> getAdditionalBaggageRepositoryProvider;

  public Provider<AdditionalServicesRepository> getAdditionalServicesRepositoryProvider;

  public Provider<AppRouter> getAppRouterProvider;

  public Provider<AssistedBookingInitDataRepository> getAssistedBookingInitDataRepositoryProvider;

  public Provider<AssistedBookingInitParams> getAssistedBookingInitParamsProvider;

  public Provider<AssistedBookingRepository> getAssistedBookingRepositoryProvider;

  /**
   * Shared by five bindings: the order, book, click and init response trackers plus
   * BookingStatistics. Each get() asks Dependencies again rather than reusing an earlier result.
   */
  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<AuthRouter> getAuthRouterProvider;

  public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so one BookingRouter per component is created on the first get() and
   * reused afterwards.
   */
  public Provider<BookingRouter> bookingRouterProvider;

  /**
   * Cached like the router: one BookingStatistics per component, shared by every presenter
   * request.
   */
  public Provider<BookingStatistics> bookingStatisticsProvider;

  public Provider<ClickDataRepository> getClickDataRepositoryProvider;

  public Provider<InsurancesRepository> getInsurancesRepositoryProvider;

  public Provider<ProfileRepository> getProfileRepositoryProvider;

  public Provider<ProfileStorage> getProfileStorageProvider;

  public Provider<SettingsRepository> getSettingsRepositoryProvider;

  public Provider<StringProvider> getStringProvider;

  public Provider<BookOrderUseCase> bookOrderUseCaseProvider;

  /**
   * Despite the get prefix, this comes from a shared factory over the statistics provider, not
   * from a Dependencies wrapper; only BookOrderUseCase consumes it.
   */
  public Provider<GetOrderResponseTracker> getOrderResponseTrackerProvider;

  public Provider<BookResponseTracker> bookResponseTrackerProvider;

  public Provider<ObserveUserDataUseCase> observeUserDataUseCaseProvider;

  public Provider<ClickResponseTracker> clickResponseTrackerProvider;

  public Provider<InitResponseTracker> initResponseTrackerProvider;

  public Provider<InitOrderUseCase> initOrderUseCaseProvider;

  public Provider<SetInitialBookingParamsUseCase> setInitialBookingParamsUseCaseProvider;

  /**
   * Cached presenter provider read by getPresenter. It is assigned last because it depends on
   * every use case, router, statistics and repository binding above.
   */
  public Provider<BookingPresenter> bookingPresenterProvider;

  /**
   * The constructor does no null check itself; Factory.create checks first. With a null argument,
   * every wrapper would store null and fail only at its first get().
   */
  public DaggerBookingComponent(BookingComponent.Dependencies dependenciesParam) {

    initialize(dependenciesParam);

  }

  // Several factory classes are shared between bindings; the trailing int selects the binding they provide.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final BookingComponent.Dependencies dependenciesParam) {
    // Wrapper providers are created before the factories that take them. Passing a field before it
    // is assigned would hand null into that factory, so the assignment order in this method
    // matters.
    this.getAssistedBookingRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingRepository(dependenciesParam);
    this.getAssistedBookingStatisticsProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingStatistics(dependenciesParam);
    // The raw cast stores a factory whose declared type is another class in a field typed for
    // GetOrderResponseTracker. The compiler cannot check this, so a mismatched index would show up
    // only when the object is used.
    this.getOrderResponseTrackerProvider = (Provider) new GetCurrentRegionUseCase_Factory(getAssistedBookingStatisticsProvider, 1);
    this.bookResponseTrackerProvider = new BookResponseTracker_Factory(getAssistedBookingStatisticsProvider, 0);
    // Arguments are positional: booking repository, order tracker, book tracker. Both trackers are
    // assigned just above because this factory must receive them non-null.
    this.bookOrderUseCaseProvider = new BookOrderUseCase_Factory(getAssistedBookingRepositoryProvider, getOrderResponseTrackerProvider, bookResponseTrackerProvider, 0);
    this.getAppRouterProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAppRouter(dependenciesParam);
    this.getAuthRouterProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAuthRouter(dependenciesParam);
    this.getStringProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getStringProvider(dependenciesParam);
    // The router needs AppRouter, AuthRouter and StringProvider from Dependencies. DoubleCheck
    // makes every presenter request within this component share one router.
    this.bookingRouterProvider = DoubleCheck.provider((Provider) new BookingRouter_Factory(getAppRouterProvider, getAuthRouterProvider, getStringProvider, 0));
    this.getBookingParamsRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getBookingParamsRepository(dependenciesParam);
    this.getAssistedBookingInitParamsProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingInitParams(dependenciesParam);
    // Statistics combine the shared AssistedBookingStatistics with the booking params repository
    // and the init params, through a shared factory selected by index 1.
    this.bookingStatisticsProvider = DoubleCheck.provider((Provider) new AgenciesFilterPresenter_Factory(getAssistedBookingStatisticsProvider, getBookingParamsRepositoryProvider, getAssistedBookingInitParamsProvider, 1));
    this.getAdditionalBaggageRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAdditionalBaggageRepository(dependenciesParam);
    this.getAdditionalServicesRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAdditionalServicesRepository(dependenciesParam);
    this.getInsurancesRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getInsurancesRepository(dependenciesParam);
    this.getAssistedBookingInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingInitDataRepository(dependenciesParam);
    this.getProfileStorageProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getProfileStorage(dependenciesParam);
    this.getProfileRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getProfileRepository(dependenciesParam);
    this.getSettingsRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getSettingsRepository(dependenciesParam);
    // User data draws on three Dependencies sources: profile storage, profile repository and
    // settings. It is not wrapped in DoubleCheck, so there is no caching at this level.
    this.observeUserDataUseCaseProvider = new ObserveUserDataUseCase_Factory(getProfileStorageProvider, getProfileRepositoryProvider, getSettingsRepositoryProvider, 0);
    this.getClickDataRepositoryProvider = new cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getClickDataRepository(dependenciesParam);
    // The click tracker uses the same statistics provider as the other trackers, reached through
    // yet another shared factory with index 1 and a raw cast.
    this.clickResponseTrackerProvider = (Provider) new PassengerPriceCalculator_Factory(getAssistedBookingStatisticsProvider, 1);
    this.initResponseTrackerProvider = new InitResponseTracker_Factory(getAssistedBookingStatisticsProvider, 0);
    // The init use case takes six providers in this order: init data repository, booking
    // repository, click data repository, click tracker, init tracker, init params. The two
    // trackers must already be set, which is why they are assigned on the lines just above.
    this.initOrderUseCaseProvider = (Provider) new DeeplinkResolverRouter_Factory(getAssistedBookingInitDataRepositoryProvider, getAssistedBookingRepositoryProvider, getClickDataRepositoryProvider, clickResponseTrackerProvider, initResponseTrackerProvider, getAssistedBookingInitParamsProvider, 3);
    // This is the only factory here without a trailing index; it needs just the booking params
    // repository.
    this.setInitialBookingParamsUseCaseProvider = new SetInitialBookingParamsUseCase_Factory(getBookingParamsRepositoryProvider);
    // Twelve providers go in by position, then index 1, and their order must match what the
    // factory expects for the presenter. DoubleCheck makes the presenter a single instance per
    // component.
    this.bookingPresenterProvider = DoubleCheck.provider((Provider) new SearchStatisticsInteractor_Factory(bookOrderUseCaseProvider, bookingRouterProvider, bookingStatisticsProvider, getAdditionalBaggageRepositoryProvider, getAdditionalServicesRepositoryProvider, getBookingParamsRepositoryProvider, getInsurancesRepositoryProvider, getAssistedBookingInitDataRepositoryProvider, getAssistedBookingInitParamsProvider, observeUserDataUseCaseProvider, initOrderUseCaseProvider, setInitialBookingParamsUseCaseProvider, 1));
  }

  @Override
  public BookingPresenter getPresenter() {
    // The first call resolves the whole graph through the cached provider, and later calls return
    // that same presenter. A null from any Dependencies getter reached during this resolution
    // surfaces here as a NullPointerException.
    return bookingPresenterProvider.get();
  }

  /**
   * Adapts one Dependencies getter to a Provider. It keeps the dependencies reference rather than
   * the value, so the getter runs on every get().
   */
  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAdditionalBaggageRepository implements Provider<AdditionalBaggageRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAdditionalBaggageRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalBaggageRepository get() {
      // requireNonNull turns a null return into a NullPointerException with this message. The
      // check happens at lookup time, not when the component is built.
      return Objects.requireNonNull(dependencies.getAdditionalBaggageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAdditionalServicesRepository implements Provider<AdditionalServicesRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAdditionalServicesRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdditionalServicesRepository get() {
      // Same pattern as the baggage wrapper: it forwards getAdditionalServicesRepository with a
      // null check on each call.
      return Objects.requireNonNull(dependencies.getAdditionalServicesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAppRouter implements Provider<AppRouter> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAppRouter(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppRouter get() {
      // AppRouter reaches only the cached BookingRouter, so within one component this getter is
      // used at most once through that router.
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingInitDataRepository implements Provider<AssistedBookingInitDataRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingInitDataRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitDataRepository get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingInitDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingInitParams implements Provider<AssistedBookingInitParams> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingInitParams(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitParams get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingInitParams(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingRepository implements Provider<AssistedBookingRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingRepository get() {
      // Both BookOrderUseCase and the init use case draw on this wrapper, so each of their
      // constructions calls getAssistedBookingRepository separately.
      return Objects.requireNonNull(dependencies.getAssistedBookingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingStatistics implements Provider<AssistedBookingStatistics> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAssistedBookingStatistics(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingStatistics get() {
      // Because five bindings share this wrapper, a null here fails whichever tracker or
      // statistics object is resolved first.
      return Objects.requireNonNull(dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAuthRouter implements Provider<AuthRouter> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getAuthRouter(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AuthRouter get() {
      // AuthRouter is used only by BookingRouter, alongside AppRouter and StringProvider.
      return Objects.requireNonNull(dependencies.getAuthRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getBookingParamsRepository implements Provider<BookingParamsRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getBookingParamsRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingParamsRepository get() {
      return Objects.requireNonNull(dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getClickDataRepository implements Provider<ClickDataRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getClickDataRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ClickDataRepository get() {
      return Objects.requireNonNull(dependencies.getClickDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getInsurancesRepository implements Provider<InsurancesRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getInsurancesRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InsurancesRepository get() {
      return Objects.requireNonNull(dependencies.getInsurancesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getProfileRepository implements Provider<ProfileRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getProfileRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProfileRepository get() {
      return Objects.requireNonNull(dependencies.getProfileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getProfileStorage implements Provider<ProfileStorage> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getProfileStorage(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProfileStorage get() {
      return Objects.requireNonNull(dependencies.getProfileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getSettingsRepository implements Provider<SettingsRepository> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getSettingsRepository(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SettingsRepository get() {
      // Settings feed only ObserveUserDataUseCase, together with profile storage and the profile
      // repository.
      return Objects.requireNonNull(dependencies.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getStringProvider implements Provider<StringProvider> {
    public final BookingComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_booking_di_BookingComponent_Dependencies_getStringProvider(BookingComponent.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds the booking screen graph over the given dependencies.
   */
  public static Factory factory() {
    // Factory holds no state, so each call returns an independent, interchangeable instance.
    return new Factory();
  }

  public static final class Factory {
    /**
     * The constructor is private, so Factory instances come only from
     * DaggerBookingComponent.factory().
     */
    private Factory() {
    }

    /**
     * Each call builds a separate component with its own cached router, statistics and presenter;
     * nothing is shared between components except what Dependencies itself returns.
     */
    public BookingComponent create(BookingComponent.Dependencies dependencies) {
      // Rejects a null dependencies object up front with a NullPointerException, before any
      // provider is linked.
      Preconditions.checkNotNull(dependencies);
      return new DaggerBookingComponent(dependencies);
    }
  }
}
