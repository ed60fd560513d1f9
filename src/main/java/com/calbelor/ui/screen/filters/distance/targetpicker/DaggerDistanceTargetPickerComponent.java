/*
 * Builds the object graph for the distance target picker screen and exposes its presenter. The
 * Builder takes a module, a dependencies object and an open-source value, and the constructor's
 * single initialize pass wires adapters over the dependencies object plus Filters and Sort
 * providers derived from the filters repository. It also wires three cached objects: an interactor
 * from the open source, search repository, Filters, Sort and string provider; a router from the
 * app router and the open source; and a presenter from the interactor, router and schedulers.
 * Because both the interactor and the router receive the same open-source provider, they see the
 * same object. Objects are only created when presenter() first asks for them.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import cyvatix.common.navigation.AppRouter;
import cyvatix.explore.statistics.ExploreStatistics_Factory;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvideTabExploreServiceFactory;
import ru.cyvatix.di.NetworkModule_ProvideUnauthorizedInterceptorFactory;
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

public final class DaggerDistanceTargetPickerComponent implements DistanceTargetPickerComponent {
  /**
   * Holds the caller's open-source value; both the interactor and router factories receive this
   * provider, and each get() returns that same object.
   */
  public Provider<DistanceTargetPickerOpenSource> bindOpenSourceProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> provideFiltersProvider;

  public Provider<Sort> provideSortProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<DistanceTargetPickerInteractor> distanceTargetPickerInteractorProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<DistanceTargetPickerRouter> distanceTargetPickerRouterProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<DistanceTargetPickerPresenter> distanceTargetPickerPresenterProvider;

  /**
   * The last parameter is never read and the Builder passes null; construction only delegates to
   * initialize.
   */
  public DaggerDistanceTargetPickerComponent(
      DistanceTargetPickerModule distanceTargetPickerModule,
      DistanceTargetPickerDependencies distanceTargetPickerDependencies,
      DistanceTargetPickerOpenSource distanceTargetPickerOpenSourceInstance,
      DaggerDistanceTargetPickerComponent$1 unused) {
    initialize(
        distanceTargetPickerModule,
        distanceTargetPickerDependencies,
        distanceTargetPickerOpenSourceInstance);
  }

  /**
   * Each factory is cast through the raw Provider type to its field's generic type, hence the
   * suppressed unchecked warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final DistanceTargetPickerModule distanceTargetPickerModule,
      final DistanceTargetPickerDependencies distanceTargetPickerDependencies,
      final DistanceTargetPickerOpenSource distanceTargetPickerOpenSourceInstance) {
    // Fields are set in dependency order because every factory captures the provider references it
    // is given when constructed; moving an assignment below its first use would hand that factory
    // null.
    this.bindOpenSourceProvider =
        InstanceFactory.create(distanceTargetPickerOpenSourceInstance);
    // These adapters call the dependencies object on each get() and keep nothing.
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_searchRepository(distanceTargetPickerDependencies);
    this.filtersRepositoryProvider =
        new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_filtersRepository(distanceTargetPickerDependencies);
    // Filters and Sort share the module and the filters repository adapter; they are not wrapped
    // in DoubleCheck, so their results are not cached here and each get() goes back to the
    // factory.
    this.provideFiltersProvider =
        (Provider<Filters>) (Provider) new NetworkModule_ProvideTabExploreServiceFactory(
            distanceTargetPickerModule, filtersRepositoryProvider);
    this.provideSortProvider =
        (Provider<Sort>) (Provider) new NetworkModule_ProvideUnauthorizedInterceptorFactory(
            distanceTargetPickerModule, filtersRepositoryProvider);
    // The string provider is wired just before the interactor because only the interactor factory
    // takes it.
    this.stringProvider =
        new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_stringProvider(distanceTargetPickerDependencies);
    // DoubleCheck caches the interactor per component: the first get() builds it from five
    // providers, and later get() calls return that instance.
    this.distanceTargetPickerInteractorProvider =
        DoubleCheck.provider(
            (Provider) new EmailIntentWrapper_Factory(
                bindOpenSourceProvider,
                searchRepositoryProvider,
                provideFiltersProvider,
                provideSortProvider,
                stringProvider,
                8));
    // The app router is needed only by the router factory that comes next.
    this.appRouterProvider =
        new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_appRouter(distanceTargetPickerDependencies);
    // The router is cached like the interactor and receives the same bindOpenSourceProvider, so
    // router and interactor get the identical open-source object.
    this.distanceTargetPickerRouterProvider =
        DoubleCheck.provider(
            (Provider) new ExploreStatistics_Factory(appRouterProvider, bindOpenSourceProvider, 2));
    // Schedulers are set before the presenter factory, the only one that takes them.
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_rxSchedulers(distanceTargetPickerDependencies);
    // Cached presenter: every presenter() call on one component returns the same instance, while a
    // second component built from the same Builder gets new ones.
    this.distanceTargetPickerPresenterProvider =
        DoubleCheck.provider(
            (Provider) new SubscriptionsStatistics_Factory(
                distanceTargetPickerInteractorProvider,
                distanceTargetPickerRouterProvider,
                rxSchedulersProvider,
                3));
  }

  /**
   * The first call runs the presenter factory with the interactor, router and scheduler providers;
   * later calls skip the factories entirely.
   */
  @Override
  public DistanceTargetPickerPresenter presenter() {
    return distanceTargetPickerPresenterProvider.get();
  }

  /**
   * Adapter exposing the dependencies object's searchRepository(), looked up anew on each get().
   */
  public static final class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_searchRepository
      implements Provider<SearchRepository> {
    public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_searchRepository(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
      this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
    }

    @Override
    public SearchRepository get() {
      // A null returned here fails with NullPointerException only when get() runs, because build()
      // checks the dependencies object but not the values it returns.
      return Objects.requireNonNull(distanceTargetPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * FiltersRepository adapter; the Filters and Sort providers are both given this same adapter
   * instance.
   */
  public static final class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_filtersRepository
      implements Provider<FiltersRepository> {
    public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_filtersRepository(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
      this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(distanceTargetPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * StringProvider adapter, passed only to the interactor factory; like the others it rejects null
   * on each get().
   */
  public static final class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_stringProvider
      implements Provider<StringProvider> {
    public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_stringProvider(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
      this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(distanceTargetPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppRouter adapter, passed only to the router factory rather than straight to the presenter.
   */
  public static final class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_appRouter
      implements Provider<AppRouter> {
    public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_appRouter(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
      this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(distanceTargetPickerDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * RxSchedulers adapter, passed only to the presenter factory.
   */
  public static final class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_rxSchedulers
      implements Provider<RxSchedulers> {
    public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

    public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_rxSchedulers(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
      this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(distanceTargetPickerDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each call returns a new Builder with nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be chained in any order and called again, with the last value kept; each throws
   * NullPointerException on null at once.
   */
  public static final class Builder {
    private DistanceTargetPickerModule distanceTargetPickerModule;

    private DistanceTargetPickerDependencies distanceTargetPickerDependencies;

    private DistanceTargetPickerOpenSource distanceTargetPickerOpenSource;

    private Builder() {
    }

    public Builder distanceTargetPickerModule(DistanceTargetPickerModule distanceTargetPickerModule) {
      this.distanceTargetPickerModule = Objects.requireNonNull(distanceTargetPickerModule);
      return this;
    }

    public Builder distanceTargetPickerDependencies(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
      this.distanceTargetPickerDependencies = Objects.requireNonNull(distanceTargetPickerDependencies);
      return this;
    }

    public Builder distanceTargetPickerOpenSource(DistanceTargetPickerOpenSource distanceTargetPickerOpenSource) {
      this.distanceTargetPickerOpenSource = Objects.requireNonNull(distanceTargetPickerOpenSource);
      return this;
    }

    /**
     * The module is optional and defaults to a new instance, while dependencies and open source
     * are required and a missing one throws NullPointerException naming it. For example,
     * builder().distanceTargetPickerDependencies(d).build() fails with
     * "DistanceTargetPickerOpenSource must be set", while adding distanceTargetPickerOpenSource(s)
     * succeeds with a default module.
     */
    public DistanceTargetPickerComponent build() {
      if (distanceTargetPickerModule == null) {
        // Stored in the field, so a later build() on this Builder reuses the same default module.
        this.distanceTargetPickerModule = new DistanceTargetPickerModule();
      }
      Objects.requireNonNull(distanceTargetPickerDependencies, "DistanceTargetPickerDependencies must be set");
      Objects.requireNonNull(distanceTargetPickerOpenSource, "DistanceTargetPickerOpenSource must be set");
      // Every build() makes a new component with its own cached interactor, router and presenter,
      // though all of them share the Builder's module, dependencies and open-source objects.
      return new DaggerDistanceTargetPickerComponent(distanceTargetPickerModule, distanceTargetPickerDependencies, distanceTargetPickerOpenSource, null);
    }
  }
}
