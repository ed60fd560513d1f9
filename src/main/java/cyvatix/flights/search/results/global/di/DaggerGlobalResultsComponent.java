/*
 * Builds the search-status and banner object graph behind GlobalResultsApi from the objects a
 * GlobalResultsDependencies supplies. The constructor chains Provider objects in dependency order:
 * thin adapters over the dependencies first, then use cases, then a ResultsSearchScopeObserver
 * provider wrapped in DoubleCheck, so getResultsSearchesRegister returns one cached instance per
 * component. getResultsSearchScopeObserver ignores those providers and rebuilds the same graph by
 * hand on each call, so every call yields a new observer. Each dependency value passes through
 * Objects.requireNonNull, so a null from GlobalResultsDependencies surfaces as a
 * NullPointerException at the moment it is fetched.
 */
package cyvatix.flights.search.results.global.di;

import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase;
import cyvatix.flights.search.results.banner.data.BannerDataSource;
import cyvatix.flights.search.results.banner.data.BannerRepository;
import cyvatix.flights.search.results.banner.domain.usecase.CreateBannerUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.FetchBannerUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateAdMobBannerUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateMediaBannerUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.internal.FetchMediaBannerUseCase;
import cyvatix.flights.search.results.global.GlobalResultsApi;
import cyvatix.flights.search.results.global.domain.ResultsSearchScopeObserver;
import cyvatix.flights.search.results.global.domain.ResultsSearchesRegister;
import cyvatix.profile.auth.impl.interactor.IsTitleTintAvailableUseCase_Factory;
import cyvatix.profile.home.ProfileHomeViewModel_Factory;

import com.calbelor.rateus.analytics.RateUsAnalytics_Factory;
import com.calbelor.ui.screen.filters.FiltersRouter_Factory;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.AppBuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.di.NetworkModule_ProvidePlanesServiceFactory;
import ru.cyvatix.firebase.FirebaseRepository_Factory;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory;
import ru.cyvatix.network.NetworkErrorStringComposer_Factory;
import ru.cyvatix.sort.domain.SortFactory_Factory;

public final class DaggerGlobalResultsComponent implements GlobalResultsApi {
  /**
   * Read directly by getResultsSearchScopeObserver, which builds its objects without going through
   * the provider fields below.
   */
  public final GlobalResultsDependencies globalResultsDependencies;

  /**
   * Each Provider field is assigned once in the constructor, and later ones take earlier ones as
   * inputs, forming a chain that ends in provideResultsSearchScopeObserverProvider.
   */
  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<ObserveSearchStatusUseCase> observeSearchStatusUseCaseProvider;

  public Provider<MediaBannerRepository> mediaBannerRepositoryProvider;

  public Provider<FetchMediaBannerUseCase> fetchMediaBannerUseCaseProvider;

  public Provider<GetSearchStartParamsUseCase> getSearchStartParamsUseCaseProvider;

  public Provider<GetSearchParamsUseCase> getSearchParamsUseCaseProvider;

  public Provider<AbTestRepository> firebaseAbTestRepositoryProvider;

  public Provider<AppBuildInfo> appBuildInfoProvider;

  public Provider<GetBannerConfigurationUseCase> getBannerConfigurationUseCaseProvider;

  public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public Provider<AsRemoteConfigRepository> remoteConfigRepositoryProvider;

  public Provider<CreateAdMobBannerUseCase> createAdMobBannerUseCaseProvider;

  public Provider<CreateMediaBannerUseCase> createMediaBannerUseCaseProvider;

  public Provider<CreateBannerUseCase> createBannerUseCaseProvider;

  public Provider<BannerDataSource> bannerDataSourceProvider;

  public Provider<BannerRepository> bannerRepositoryProvider;

  public Provider<FetchBannerUseCase> fetchBannerUseCaseProvider;

  /**
   * Handed out only through the DoubleCheck wrapper in provideResultsSearchScopeObserverProvider;
   * this field itself does no caching.
   */
  public Provider<ResultsSearchScopeObserver> resultsSearchScopeObserverProvider;

  /**
   * DoubleCheck runs the inner get() on first use and then returns that same result on every later
   * call, from any thread.
   */
  public Provider<ResultsSearchesRegister> provideResultsSearchScopeObserverProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerGlobalResultsComponent(GlobalResultsDependencies globalResultsDependenciesParam, Object unused) {
    // Delegates to the one-argument constructor, so both forms build an identical graph.
    this(globalResultsDependenciesParam);
  }

  /**
   * Each line may pass only fields assigned above it, because a field not yet assigned would be
   * passed on as null. Nothing is read from globalResultsDependencies here; the adapters call it
   * only when their get() runs.
   */
  public DaggerGlobalResultsComponent(GlobalResultsDependencies globalResultsDependenciesParam) {
    this.globalResultsDependencies = globalResultsDependenciesParam;
    // Adapters over GlobalResultsDependencies are the leaves that the factory-built providers
    // below take as inputs.
    this.searchRepositoryProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_searchRepository(globalResultsDependenciesParam);
    // The double cast through raw Provider lets a factory's result be stored under the use-case
    // type; the cast is unchecked, so the compiler does not confirm the element type.
    this.observeSearchStatusUseCaseProvider = (Provider<ObserveSearchStatusUseCase>) (Provider) SortFactory_Factory.createObserveSearchStatusUseCase(searchRepositoryProvider);
    this.mediaBannerRepositoryProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_mediaBannerRepository(globalResultsDependenciesParam);
    this.fetchMediaBannerUseCaseProvider = (Provider<FetchMediaBannerUseCase>) (Provider) new GetHotelCitySearchParametersUseCase_Factory(mediaBannerRepositoryProvider, 2);
    // Must precede the next line, since GetSearchParamsUseCase takes this provider; both
    // ultimately read searchRepositoryProvider.
    this.getSearchStartParamsUseCaseProvider = (Provider<GetSearchStartParamsUseCase>) (Provider) NetworkErrorStringComposer_Factory.create$1(searchRepositoryProvider);
    this.getSearchParamsUseCaseProvider = (Provider<GetSearchParamsUseCase>) (Provider) IsTitleTintAvailableUseCase_Factory.createForSearchParams(getSearchStartParamsUseCaseProvider);
    this.firebaseAbTestRepositoryProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_firebaseAbTestRepository(globalResultsDependenciesParam);
    this.appBuildInfoProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_appBuildInfo(globalResultsDependenciesParam);
    this.getBannerConfigurationUseCaseProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_getBannerConfigurationUseCase(globalResultsDependenciesParam);
    this.featureFlagsRepositoryProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_featureFlagsRepository(globalResultsDependenciesParam);
    this.remoteConfigRepositoryProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_remoteConfigRepository(globalResultsDependenciesParam);
    // The five inputs are exactly the five dependency adapters assigned just above.
    this.createAdMobBannerUseCaseProvider = (Provider<CreateAdMobBannerUseCase>) (Provider) new SearchRouter_Factory(firebaseAbTestRepositoryProvider, appBuildInfoProvider, getBannerConfigurationUseCaseProvider, featureFlagsRepositoryProvider, remoteConfigRepositoryProvider, 4);
    this.createMediaBannerUseCaseProvider = (Provider<CreateMediaBannerUseCase>) (Provider) new FirebaseRepository_Factory(mediaBannerRepositoryProvider, 4);
    // Combines the AdMob and media banner creators, mirroring the CreateBannerUseCase built in
    // getResultsSearchScopeObserver.
    this.createBannerUseCaseProvider = (Provider<CreateBannerUseCase>) (Provider) new FiltersRouter_Factory(createAdMobBannerUseCaseProvider, createMediaBannerUseCaseProvider, 1);
    this.bannerDataSourceProvider = new cyvatix_flights_search_results_global_di_GlobalResultsDependencies_bannerDataSource(globalResultsDependenciesParam);
    // The banner repository reads only from the bannerDataSource adapter.
    this.bannerRepositoryProvider = (Provider<BannerRepository>) (Provider) new RateUsAnalytics_Factory(bannerDataSourceProvider, 2);
    // Takes four providers in the same order as the FetchBannerUseCase constructor call in
    // getResultsSearchScopeObserver: media fetch, search params, banner creation, banner
    // repository.
    this.fetchBannerUseCaseProvider = (Provider<FetchBannerUseCase>) (Provider) new ProfileHomeViewModel_Factory(fetchMediaBannerUseCaseProvider, getSearchParamsUseCaseProvider, createBannerUseCaseProvider, bannerRepositoryProvider, 2);
    // Top of the chain, built from search status plus banner fetching, the same two parts
    // getResultsSearchScopeObserver passes by hand.
    this.resultsSearchScopeObserverProvider = (Provider<ResultsSearchScopeObserver>) (Provider) new NetworkModule_ProvidePlanesServiceFactory(observeSearchStatusUseCaseProvider, fetchBannerUseCaseProvider, 1);
    // The raw cast lets the observer provider be stored as a ResultsSearchesRegister provider;
    // wrapping it here makes the register a single instance per component.
    this.provideResultsSearchScopeObserverProvider = DoubleCheck.provider((Provider) resultsSearchScopeObserverProvider);
  }

  /**
   * Touches none of the provider fields, so two calls return distinct observers, and both differ
   * from the object getResultsSearchesRegister returns. searchRepository() and
   * mediaBannerRepository() are each fetched twice, once for each consumer.
   */
  @Override
  public ResultsSearchScopeObserver getResultsSearchScopeObserver() {
    // A null from any dependency method stops the build at that step with a NullPointerException
    // carrying the given message, before later objects are created.
    SearchRepository searchRepository = Objects.requireNonNull(globalResultsDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    ObserveSearchStatusUseCase observeSearchStatusUseCase = new ObserveSearchStatusUseCase(searchRepository);
    MediaBannerRepository fetchMediaBannerRepository = Objects.requireNonNull(globalResultsDependencies.mediaBannerRepository(), "Cannot return null from a non-@Nullable component method");
    FetchMediaBannerUseCase fetchMediaBannerUseCase = new FetchMediaBannerUseCase(fetchMediaBannerRepository);
    SearchRepository paramsSearchRepository = Objects.requireNonNull(globalResultsDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    // The start-params use case is built inline and is reachable only through
    // GetSearchParamsUseCase.
    GetSearchParamsUseCase getSearchParamsUseCase = new GetSearchParamsUseCase(new GetSearchStartParamsUseCase(paramsSearchRepository));
    AbTestRepository abTestRepository = Objects.requireNonNull(globalResultsDependencies.firebaseAbTestRepository(), "Cannot return null from a non-@Nullable component method");
    AppBuildInfo appBuildInfo = Objects.requireNonNull(globalResultsDependencies.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
    GetBannerConfigurationUseCase getBannerConfigurationUseCase = Objects.requireNonNull(globalResultsDependencies.getBannerConfigurationUseCase(), "Cannot return null from a non-@Nullable component method");
    FeatureFlagsRepository featureFlagsRepository = Objects.requireNonNull(globalResultsDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    AsRemoteConfigRepository remoteConfigRepository = Objects.requireNonNull(globalResultsDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    // Argument order matches the five-provider factory in the constructor: A/B tests, build info,
    // banner configuration, feature flags, remote config.
    CreateAdMobBannerUseCase createAdMobBannerUseCase = new CreateAdMobBannerUseCase(abTestRepository, appBuildInfo, getBannerConfigurationUseCase, featureFlagsRepository, remoteConfigRepository);
    MediaBannerRepository createMediaBannerRepository = Objects.requireNonNull(globalResultsDependencies.mediaBannerRepository(), "Cannot return null from a non-@Nullable component method");
    CreateBannerUseCase createBannerUseCase = new CreateBannerUseCase(createAdMobBannerUseCase, new CreateMediaBannerUseCase(createMediaBannerRepository));
    BannerDataSource bannerDataSource = Objects.requireNonNull(globalResultsDependencies.bannerDataSource(), "Cannot return null from a non-@Nullable component method");
    BannerRepository bannerRepository = new BannerRepository(bannerDataSource);
    // The two arguments correspond to the inputs of resultsSearchScopeObserverProvider: search
    // status, then the banner fetcher with its four parts.
    return new ResultsSearchScopeObserver(observeSearchStatusUseCase, new FetchBannerUseCase(fetchMediaBannerUseCase, getSearchParamsUseCase, createBannerUseCase, bannerRepository));
  }

  /**
   * Returns the same cached instance on every call for the life of this component; only the first
   * call runs resultsSearchScopeObserverProvider.get().
   */
  @Override
  public ResultsSearchesRegister getResultsSearchesRegister() {
    return provideResultsSearchScopeObserverProvider.get();
  }

  /**
   * Adapts one GlobalResultsDependencies method to Provider. Each get() calls the method again and
   * rejects null, with no caching. The seven classes below follow the same pattern for the other
   * dependency methods.
   */
  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_searchRepository implements Provider<SearchRepository> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_searchRepository(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public SearchRepository get() {
      // Fetched anew on every get(), so whatever the dependency returns at that moment is what
      // consumers receive.
      return Objects.requireNonNull(globalResultsDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_mediaBannerRepository implements Provider<MediaBannerRepository> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_mediaBannerRepository(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public MediaBannerRepository get() {
      // Feeds both fetchMediaBannerUseCaseProvider and createMediaBannerUseCaseProvider.
      return Objects.requireNonNull(globalResultsDependencies.mediaBannerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_firebaseAbTestRepository implements Provider<AbTestRepository> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_firebaseAbTestRepository(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public AbTestRepository get() {
      // Its only consumer here is the AdMob banner factory.
      return Objects.requireNonNull(globalResultsDependencies.firebaseAbTestRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_appBuildInfo implements Provider<AppBuildInfo> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_appBuildInfo(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public AppBuildInfo get() {
      return Objects.requireNonNull(globalResultsDependencies.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_getBannerConfigurationUseCase implements Provider<GetBannerConfigurationUseCase> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_getBannerConfigurationUseCase(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public GetBannerConfigurationUseCase get() {
      return Objects.requireNonNull(globalResultsDependencies.getBannerConfigurationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_featureFlagsRepository(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public FeatureFlagsRepository get() {
      return Objects.requireNonNull(globalResultsDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_remoteConfigRepository implements Provider<AsRemoteConfigRepository> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_remoteConfigRepository(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public AsRemoteConfigRepository get() {
      return Objects.requireNonNull(globalResultsDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_results_global_di_GlobalResultsDependencies_bannerDataSource implements Provider<BannerDataSource> {
    public final GlobalResultsDependencies globalResultsDependencies;

    public cyvatix_flights_search_results_global_di_GlobalResultsDependencies_bannerDataSource(GlobalResultsDependencies globalResultsDependencies) {
      this.globalResultsDependencies = globalResultsDependencies;
    }

    @Override
    public BannerDataSource get() {
      // Its only consumer here is bannerRepositoryProvider.
      return Objects.requireNonNull(globalResultsDependencies.bannerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
