/*
 * Builds the search form feature's object graph from a SearchFormFeatureDependencies instance, and
 * hands out its presenter and the guests, destination and dates picker subcomponents. The
 * constructor runs initialize once. It wraps each needed dependency method in a small Provider
 * adapter and chains those into three cached providers: a SearchFormDataInteractor, a
 * SearchFormRouter and the SearchFormPresenter. Every picker subcomponent is an inner class that
 * reads those same cached providers, so within one component instance the form and all pickers
 * share one data interactor and one router. Callers get instances through factory().create(...).
 */
package com.calbelor.ui.screen.searchform.nested;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.api.di.NetworkKeysModule_ProvideHostFactory;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerType;
import com.calbelor.analytics.app.AppAnalytics;
import com.ixdelia.utils.rx.RxSchedulers;
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerComponent;
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerComponent;
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.search.SearchDashboard_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

public final class DaggerSearchFormFeatureComponent implements SearchFormFeatureComponent {
  /**
   * Kept as well as the adapters because the destination and dates pickers call dependency methods
   * on it directly, including calbelorApi, nearestLocationsProvider and rxSchedulers, which have
   * no provider field here.
   */
  public final SearchFormFeatureDependencies searchFormFeatureDependencies;

  /**
   * Each provider field is null until initialize assigns it, and none is reassigned afterwards.
   * They are either plain adapters that call the dependencies on every get(), or DoubleCheck
   * wrappers that cache one instance for this component's lifetime.
   */
  public Provider<AppRouter> appRouterProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<SearchFormFeatureExternalNavigator> externalNavigatorProvider;

  public Provider<SearchFormFeatureComponent> searchFormFeatureComponentProvider;

  public Provider<SearchFormRouter> searchFormRouterProvider;

  public Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<SearchFormDataInteractor> searchFormDataInteractorProvider;

  public Provider<DestinationHistoryStorage> destinationHistoryStorageProvider;

  public Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public Provider<MrButler> mrButlerProvider;

  public Provider<ProfilePreferences> profilePrefrencesProvider;

  public Provider<SearchPreferences> searchPreferencesProvider;

  public Provider<SearchFormPresenter> searchFormPresenterProvider;

  public Provider<SearchParams> initialSearchParamsProvider;

  /**
   * The dependencies must be stored and the providers built here, before any accessor or
   * subcomponent runs, because every accessor reads these fields without checking for null.
   */
  public DaggerSearchFormFeatureComponent(
      SearchFormFeatureDependencies searchFormFeatureDependenciesParam) {
    this.searchFormFeatureDependencies = searchFormFeatureDependenciesParam;
    initialize(searchFormFeatureDependenciesParam);
  }

  // The shared factories pick the binding to build by their trailing id argument.
  @SuppressWarnings("unchecked")
  private void initialize(final SearchFormFeatureDependencies searchFormFeatureDependenciesParam) {
    // Order matters: each provider is assigned before it is passed as an argument further down.
    // Moving, for example, the data interactor after the router would hand the router factory a
    // null provider, and the failure would only show up when get() is called.
    this.buildInfoProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_buildInfo(searchFormFeatureDependenciesParam);
    // Unlike the other adapters, this one has no null check, so a null from initialSearchParams()
    // reaches the data interactor factory unchanged.
    this.initialSearchParamsProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_initialSearchParams(searchFormFeatureDependenciesParam);
    this.searchPreferencesProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchPreferences(searchFormFeatureDependenciesParam);
    this.profilePrefrencesProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_profilePrefrences(searchFormFeatureDependenciesParam);
    // DoubleCheck.provider caches the first result. Every later get(), whether from the router,
    // the form presenter or any picker, returns that same SearchFormDataInteractor instance.
    this.searchFormDataInteractorProvider =
        DoubleCheck.provider(
            (Provider) new NetworkKeysModule_ProvideHostFactory(
                initialSearchParamsProvider, searchPreferencesProvider, profilePrefrencesProvider, 3));
    this.destinationHistoryStorageProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_destinationHistoryStorage(searchFormFeatureDependenciesParam);
    this.lastKnownLocationProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_lastKnownLocationProvider(searchFormFeatureDependenciesParam);
    this.mrButlerProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_mrButler(searchFormFeatureDependenciesParam);
    // A provider that always returns this component. The router factory gets it so the router can
    // reach the component, and through it the picker subcomponents, without a construction cycle.
    this.searchFormFeatureComponentProvider =
        (Provider) InstanceFactory.create(this);
    this.appRouterProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appRouter(searchFormFeatureDependenciesParam);
    this.stringProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_stringProvider(searchFormFeatureDependenciesParam);
    this.externalNavigatorProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_externalNavigator(searchFormFeatureDependenciesParam);
    // Cached like the data interactor, so navigation state held by the router is shared by the
    // form presenter and by every picker that asks for searchFormRouterProvider.
    this.searchFormRouterProvider =
        DoubleCheck.provider(
            (Provider) new EmailIntentWrapper_Factory(
                searchFormFeatureComponentProvider,
                appRouterProvider,
                stringProvider,
                externalNavigatorProvider,
                searchFormDataInteractorProvider,
                13));
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchRepository(searchFormFeatureDependenciesParam);
    this.appAnalyticsInteractorProvider =
        new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appAnalyticsInteractor(searchFormFeatureDependenciesParam);
    // Built last because it consumes both cached providers above plus eight dependency adapters.
    // Wrapping it in DoubleCheck makes presenter() return one instance per component.
    this.searchFormPresenterProvider =
        DoubleCheck.provider(
            (Provider) new SearchDashboard_Factory(
                buildInfoProvider,
                searchFormDataInteractorProvider,
                destinationHistoryStorageProvider,
                lastKnownLocationProvider,
                mrButlerProvider,
                profilePrefrencesProvider,
                searchFormRouterProvider,
                searchPreferencesProvider,
                searchRepositoryProvider,
                appAnalyticsInteractorProvider,
                10));
  }

  /**
   * The first call triggers the whole chain. The presenter's factory pulls the router, which in
   * turn pulls the data interactor. Later calls return the cached presenter.
   */
  @Override
  public SearchFormPresenter presenter() {
    return searchFormPresenterProvider.get();
  }

  /**
   * Returns a new, stateless wrapper on each call. The objects it hands out still come from this
   * component's cached providers.
   */
  @Override
  public GuestsPickerComponent guestsPickerComponent() {
    return new GuestsPickerComponentImpl();
  }

  @Override
  public DestinationPickerComponent destinationPickerComponent() {
    return new DestinationPickerComponentImpl();
  }

  /**
   * Returns a fresh builder each time; a DatesPickerModule must be set on it before build().
   */
  @Override
  public DatesPickerComponent.Builder datesPickerComponentBuilder() {
    return new DatesPickerComponentBuilder();
  }

  /**
   * The adapter classes below all follow one pattern. Each get() calls its dependency method again
   * rather than caching the result, and turns a null result into a NullPointerException carrying
   * the message shown. Any caching comes only from the DoubleCheck wrappers in initialize.
   */
  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_buildInfo implements Provider<BuildInfo> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_buildInfo(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the dependency's value as is, null included.
   */
  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_initialSearchParams implements Provider<SearchParams> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_initialSearchParams(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public SearchParams get() {
      return searchFormFeatureDependencies.initialSearchParams();
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchPreferences implements Provider<SearchPreferences> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchPreferences(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public SearchPreferences get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.searchPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_profilePrefrences implements Provider<ProfilePreferences> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_profilePrefrences(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.profilePrefrences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_destinationHistoryStorage implements Provider<DestinationHistoryStorage> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_destinationHistoryStorage(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public DestinationHistoryStorage get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.destinationHistoryStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_lastKnownLocationProvider implements Provider<LastKnownLocationProvider> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_lastKnownLocationProvider(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public LastKnownLocationProvider get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read on every get(). Because the form presenter is cached, it sees only the first value this
   * returns.
   */
  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_mrButler implements Provider<MrButler> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_mrButler(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public MrButler get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.mrButler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appRouter(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_stringProvider implements Provider<StringProvider> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_stringProvider(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_externalNavigator implements Provider<SearchFormFeatureExternalNavigator> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_externalNavigator(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public SearchFormFeatureExternalNavigator get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchRepository implements Provider<SearchRepository> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchRepository(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider feeds only the form presenter. The pickers read the analytics interactor
   * straight from the dependencies instead.
   */
  public static final class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appAnalyticsInteractor implements Provider<AppAnalyticsInteractor> {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appAnalyticsInteractor(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public AppAnalyticsInteractor get() {
      return Objects.requireNonNull(searchFormFeatureDependencies.appAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * An inner class, so it reads the enclosing component's cached providers rather than holding its
   * own state.
   */
  public final class GuestsPickerComponentImpl implements GuestsPickerComponent {
    public GuestsPickerComponentImpl() {
    }

    @Override
    public GuestsPickerPresenter presenter() {
      // A new GuestsPickerPresenter on each call. Its data interactor and router are the shared
      // cached instances, so guest changes land in the same interactor the form presenter reads.
      return new GuestsPickerPresenter(searchFormDataInteractorProvider.get(), searchFormRouterProvider.get());
    }
  }

  public final class DestinationPickerComponentImpl implements DestinationPickerComponent {
    public DestinationPickerComponentImpl() {
    }

    /**
     * Only the data interactor and router come from the cached providers. All other arguments are
     * read from the dependencies anew each time a presenter is built.
     */
    @Override
    public DestinationPickerPresenter presenter() {
      // Dependencies are fetched directly here, not through the provider fields, so each call asks
      // SearchFormFeatureDependencies again. calbelorApi, nearestLocationsProvider and
      // rxSchedulers are only obtained here. Any null among the checked values throws
      // NullPointerException before the presenter is built.
      return new DestinationPickerPresenter(Objects.requireNonNull(searchFormFeatureDependencies.appAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(searchFormFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(searchFormFeatureDependencies.destinationHistoryStorage(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(searchFormFeatureDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(searchFormFeatureDependencies.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(searchFormFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"), searchFormDataInteractorProvider.get(), searchFormRouterProvider.get(), Objects.requireNonNull(searchFormFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Holds the one required module until build(). Reusing a builder after build() passes the same
   * module to the next component.
   */
  public final class DatesPickerComponentBuilder implements DatesPickerComponent.Builder {
    public DatesPickerComponent.DatesPickerModule datesPickerModule;

    public DatesPickerComponentBuilder() {
    }

    /**
     * Rejects null immediately with a NullPointerException and returns this, so calls can be
     * chained into build().
     */
    @Override
    public DatesPickerComponentBuilder datesPickerModule(DatesPickerComponent.DatesPickerModule datesPickerModuleParam) {
      this.datesPickerModule = Objects.requireNonNull(datesPickerModuleParam);
      return this;
    }

    @Override
    public DatesPickerComponent build() {
      // Guards against build() being called without datesPickerModule(...). For example, calling
      // new DatesPickerComponentBuilder().build() throws IllegalStateException naming the module
      // class.
      if (datesPickerModule == null) {
        throw new IllegalStateException(DatesPickerComponent.DatesPickerModule.class.getCanonicalName() + " must be set");
      }
      return new DatesPickerComponentImpl(datesPickerModule);
    }
  }

  /**
   * Each build() yields a separate instance bound to its own module. The interactor and router it
   * exposes are still the enclosing component's shared ones.
   */
  public final class DatesPickerComponentImpl implements DatesPickerComponent {
    public final DatesPickerComponent.DatesPickerModule datesPickerModule;

    public DatesPickerComponentImpl(DatesPickerComponent.DatesPickerModule datesPickerModuleParam) {
      this.datesPickerModule = datesPickerModuleParam;
    }

    /**
     * Reads the module's type field on every call, so it reflects the module object as it is at
     * call time.
     */
    @Override
    public DatesPickerType getType() {
      return datesPickerModule.type;
    }

    /**
     * Returns the cached data interactor, so dates picked here are visible to the form presenter
     * and the other pickers.
     */
    @Override
    public SearchFormDataInteractor getSearchFormDataInteractor() {
      return searchFormDataInteractorProvider.get();
    }

    @Override
    public SearchFormRouter getSearchFormRouter() {
      return searchFormRouterProvider.get();
    }

    /**
     * Calls appAnalyticsInteractor() again on every call and returns its getAnalytics() result. A
     * null interactor throws before getAnalytics is reached.
     */
    @Override
    public AppAnalytics getAnalytics() {
      return Objects.requireNonNull(searchFormFeatureDependencies.appAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method").getAnalytics();
    }

    /**
     * Not cached here, so a different instance from the dependencies would be seen on the next
     * call.
     */
    @Override
    public RxSchedulers getRxSchedulers() {
      return Objects.requireNonNull(searchFormFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * The only way to construct this component from outside, because Factory's constructor is
   * private.
   */
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * A null dependencies argument fails here with a NullPointerException, before the constructor
     * and initialize run.
     */
    public SearchFormFeatureComponent create(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      java.util.Objects.requireNonNull(searchFormFeatureDependencies);
      return new DaggerSearchFormFeatureComponent(searchFormFeatureDependencies);
    }
  }
}
