/*
 * Builds the object graph for the location picker screen and hands out its presenter. The Builder
 * collects a module, a dependencies object and an open-source value, and the constructor runs
 * initialize once to wire a chain of providers. That chain has adapters that pull shared services
 * from the dependencies object, two providers that derive Filters and Sort from the filters
 * repository, a cached interactor built from those, and a cached presenter built from the
 * interactor, schedulers and app router. Every field holds a provider rather than an instance, so
 * nothing behind them is created until presenter() is first called.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.payment.PaymentRouter_Factory;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvideRegulaServiceFactory;
import ru.cyvatix.di.NetworkModule_ProvideSubscriptionsServiceFactory;

public final class DaggerLocationPickerComponent implements LocationPickerComponent {
  /**
   * Wraps the caller's open-source value so it can be passed to factories like any other provider;
   * every get() returns that same object.
   */
  public Provider<LocationPickerOpenSource> bindOpenSourceProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<DistanceFormatter> distanceFormatterProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> provideFiltersProvider;

  public Provider<Sort> provideSortProvider;

  public Provider<LocationPickerInteractor> locationPickerInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<LocationPickerPresenter> locationPickerPresenterProvider;

  /**
   * The fourth parameter is never read and the Builder passes null for it; all the wiring happens
   * in initialize.
   */
  public DaggerLocationPickerComponent(
      LocationPickerModule locationPickerModule,
      LocationPickerDependencies locationPickerDependencies,
      LocationPickerOpenSource locationPickerOpenSourceInstance,
      DaggerLocationPickerComponent$1 unused) {
    initialize(locationPickerModule, locationPickerDependencies, locationPickerOpenSourceInstance);
  }

  /**
   * Each factory is cast through the raw Provider type to its field's generic type, which is why
   * unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final LocationPickerModule locationPickerModule,
      final LocationPickerDependencies locationPickerDependencies,
      final LocationPickerOpenSource locationPickerOpenSourceInstance) {
    // Assignments run in dependency order because each factory captures the provider fields passed
    // to it when it is constructed; a field used as an argument before it is set would hand that
    // factory null instead of a provider.
    this.bindOpenSourceProvider =
        InstanceFactory.create(locationPickerOpenSourceInstance);
    // These adapters call the dependencies object on every get() and keep nothing, so no caching
    // happens at this level.
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_searchRepository(locationPickerDependencies);
    this.distanceFormatterProvider =
        new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_distanceFormatter(locationPickerDependencies);
    this.profilePreferencesProvider =
        new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_profilePreferences(locationPickerDependencies);
    this.filtersRepositoryProvider =
        new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_filtersRepository(locationPickerDependencies);
    // Filters and Sort both come from the module plus the same filters repository adapter; neither
    // is wrapped in DoubleCheck, so this component does not cache their results and each get()
    // goes back to its factory.
    this.provideFiltersProvider =
        (Provider<Filters>) (Provider) new NetworkModule_ProvideRegulaServiceFactory(
            locationPickerModule, filtersRepositoryProvider);
    this.provideSortProvider =
        (Provider<Sort>) (Provider) new NetworkModule_ProvideSubscriptionsServiceFactory(
            locationPickerModule, filtersRepositoryProvider);
    // DoubleCheck makes the interactor a single instance per component: the first get() builds it
    // from the six providers and later get() calls return that same instance.
    this.locationPickerInteractorProvider =
        DoubleCheck.provider(
            (Provider) new DeeplinkResolverRouter_Factory(
                bindOpenSourceProvider,
                searchRepositoryProvider,
                distanceFormatterProvider,
                profilePreferencesProvider,
                provideFiltersProvider,
                provideSortProvider,
                6));
    // Schedulers and router are only passed to the presenter factory, so all their position
    // requires is that they are set before it.
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_rxSchedulers(locationPickerDependencies);
    this.appRouterProvider =
        new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_appRouter(locationPickerDependencies);
    // The presenter is cached too, so every presenter() call on one component returns the same
    // instance, while a new component gives a new presenter and a new interactor.
    this.locationPickerPresenterProvider =
        DoubleCheck.provider(
            (Provider) new PaymentRouter_Factory(
                locationPickerInteractorProvider, rxSchedulersProvider, appRouterProvider, 2));
  }

  /**
   * The first call runs the presenter factory, which was given the interactor, schedulers and
   * router providers; later calls return the cached presenter without touching any factory.
   */
  @Override
  public LocationPickerPresenter presenter() {
    return locationPickerPresenterProvider.get();
  }

  /**
   * Adapter that exposes the dependencies object's searchRepository() as a provider, keeping only
   * a reference to that object.
   */
  public static final class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_searchRepository
      implements Provider<SearchRepository> {
    public final LocationPickerDependencies locationPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_searchRepository(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = locationPickerDependencies;
    }

    @Override
    public SearchRepository get() {
      // A null from the dependencies object fails here with NullPointerException at get() time,
      // not at build time, because build() only checks that the dependencies object itself was
      // set.
      return Objects.requireNonNull(locationPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_distanceFormatter
      implements Provider<DistanceFormatter> {
    public final LocationPickerDependencies locationPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_distanceFormatter(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = locationPickerDependencies;
    }

    @Override
    public DistanceFormatter get() {
      return Objects.requireNonNull(locationPickerDependencies.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ProfilePreferences adapter; in this component only the interactor factory receives it.
   */
  public static final class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_profilePreferences
      implements Provider<ProfilePreferences> {
    public final LocationPickerDependencies locationPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_profilePreferences(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = locationPickerDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(locationPickerDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * FiltersRepository adapter; the Filters and Sort providers are both given this one adapter
   * instance.
   */
  public static final class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_filtersRepository
      implements Provider<FiltersRepository> {
    public final LocationPickerDependencies locationPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_filtersRepository(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = locationPickerDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(locationPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * RxSchedulers adapter, passed only to the presenter factory.
   */
  public static final class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_rxSchedulers
      implements Provider<RxSchedulers> {
    public final LocationPickerDependencies locationPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_rxSchedulers(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = locationPickerDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(locationPickerDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppRouter adapter, also passed only to the presenter factory.
   */
  public static final class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_appRouter
      implements Provider<AppRouter> {
    public final LocationPickerDependencies locationPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_appRouter(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = locationPickerDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(locationPickerDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each call returns a fresh Builder with no fields set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and repeated, with the last value kept; each one rejects
   * null at once with NullPointerException.
   */
  public static final class Builder {
    private LocationPickerModule locationPickerModule;

    private LocationPickerDependencies locationPickerDependencies;

    private LocationPickerOpenSource openSource;

    private Builder() {
    }

    public Builder locationPickerModule(LocationPickerModule locationPickerModule) {
      this.locationPickerModule = Objects.requireNonNull(locationPickerModule);
      return this;
    }

    public Builder dependencies(LocationPickerDependencies locationPickerDependencies) {
      this.locationPickerDependencies = Objects.requireNonNull(locationPickerDependencies);
      return this;
    }

    public Builder openSource(LocationPickerOpenSource openSource) {
      this.openSource = Objects.requireNonNull(openSource);
      return this;
    }

    /**
     * The module is optional and gets a default instance, while dependencies and open source are
     * required and a missing one throws NullPointerException naming it. For example,
     * builder().dependencies(d).openSource(s).build() succeeds with a default module, but
     * builder().dependencies(d).build() throws "LocationPickerOpenSource must be set".
     */
    public LocationPickerComponent build() {
      if (locationPickerModule == null) {
        // Storing the default in the field means a later build() on the same Builder reuses this
        // module rather than creating another.
        this.locationPickerModule = new LocationPickerModule();
      }
      Objects.requireNonNull(locationPickerDependencies, "LocationPickerDependencies must be set");
      Objects.requireNonNull(openSource, "LocationPickerOpenSource must be set");
      return new DaggerLocationPickerComponent(locationPickerModule, locationPickerDependencies, openSource, null);
    }
  }
}
