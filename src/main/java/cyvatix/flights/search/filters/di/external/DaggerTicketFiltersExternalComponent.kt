/*
 * Wires the ticket-filters feature by building its repositories, checkers and use cases from an
 * outside Dependencies object and exposing them through TicketFiltersExternalApi. Field
 * initializers build a graph of providers in declaration order, and the ones wrapped in
 * DoubleCheck create their object once and then keep it, so every use case built from one
 * component shares the same FiltersRepositoryImpl, FilterPresetsRepositoryImpl and search-params
 * repository. The getters build fresh use-case objects on each access and call isSearchV2Enabled()
 * at that moment to pick the v1 or v2 implementation. Objects handed out earlier keep the variant
 * that was chosen when they were built.
 */
package cyvatix.flights.search.filters.di.external

import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FilterPresetsRepositoryImpl
import cyvatix.flights.search.filters.data.FilterPresetsRepositoryImpl_Factory
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepositoryImpl
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.data.FiltersRepositoryImpl
import cyvatix.flights.search.filters.data.FiltersRepositoryImpl_Factory
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.CountTicketsUseCase
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCaseImpl
import cyvatix.flights.search.filters.domain.GetFiltersUseCase
import cyvatix.flights.search.filters.domain.GetFiltersUseCaseImpl
import cyvatix.flights.search.filters.domain.HasFilteredTicketsByAirportIataUseCase
import cyvatix.flights.search.filters.domain.InitFiltersUseCase_Factory
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCase
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCaseImpl
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCaseImpl
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase
import cyvatix.flights.search.filters.domain.v2.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseImpl
import cyvatix.flights.search.filters.domain.v1.CreateHeadFilterUseCase
import cyvatix.flights.search.filters.domain.v1.FilterTicketsByAirportUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouterImpl
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.InconvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker_Factory
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory
import cyvatix.profile.home.documents.DocumentsRouter_Factory
import com.google.android.gms.internal.ads.ExtractTicketsRestrictionsDistributionUseCase
import com.google.android.gms.internal.ads.zzbrx
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import dagger.internal.DoubleCheck
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.db.model.FiltersDatabaseModel
import ru.cyvatix.db.model.FiltersDatabaseModel_Factory
import ru.cyvatix.di.StatisticsModule_ProvideResultsPersistentDataFactory
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.searching.SearchingStringBuilder_Factory
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.statistics.AsAppStatistics_Factory
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory

/**
 * The suppression covers the `as Provider<...>` casts on the generated factories below; because of
 * generic erasure, those casts check the type argument only when a value is later used.
 */
@Suppress("UNCHECKED_CAST")
class DaggerTicketFiltersExternalComponent(
  val module: zzbrx,
  val dependencies: TicketFiltersExternalComponent.Dependencies,
) : TicketFiltersExternalApi {

  /** The form TravelApp calls it in; the trailing argument is unused. */
  constructor(module: zzbrx, dependencies: TicketFiltersExternalComponent.Dependencies, unused: Any?) : this(module, dependencies)

  /**
   * DoubleCheck memoizes its delegate, so this repository is created on first get() and the same
   * instance backs filterPresetsRepository and both GetFilterPresetsUseCase instances built in
   * createAndSaveFiltersUseCase.
   */
  val filterPresetsRepositoryImplProvider: Provider<FilterPresetsRepositoryImpl> = DoubleCheck.provider(FilterPresetsRepositoryImpl_Factory.InstanceHolder.INSTANCE)

  /**
   * This is the single cached FiltersRepositoryImpl per component; filtersRepository,
   * getFiltersUseCase, saveFilterResultsUseCase, swapMetropolisFiltersUseCase,
   * countMinPriceDelta... and CreateAndSaveFiltersUseCaseImpl all receive this same instance, so
   * filter state written through one is seen by the others.
   */
  val filtersRepositoryImplProvider: Provider<FiltersRepositoryImpl> = DoubleCheck.provider(FiltersRepositoryImpl_Factory.InstanceHolder.INSTANCE)

  /**
   * The helper is not cached here; each get() asks dependencies again. Its only consumer is
   * filtersDatabaseModelProvider.
   */
  val ormLiteSqliteOpenHelperProvider: Provider<OrmLiteSqliteOpenHelper> = cyvatix_flights_search_filters_di_external_TicketFiltersExternalComponent_Dependencies_ormLiteSqliteOpenHelper(dependencies)

  // Shared generated factories; the last argument selects what they provide.
  val filtersDatabaseModelProvider: Provider<FiltersDatabaseModel> = FiltersDatabaseModel_Factory(ormLiteSqliteOpenHelperProvider, 0) as Provider<FiltersDatabaseModel>

  /**
   * Because this is cached and built over the cached FiltersRepositoryImpl, the
   * previousFiltersStateRepository getter and the history repository below receive one shared
   * object.
   */
  val previousFiltersStateRepositoryProvider: Provider<PreviousFiltersStateRepository> = DoubleCheck.provider(GetCountOfFAQUseCase_Factory(filtersRepositoryImplProvider, 2) as Provider<PreviousFiltersStateRepository>)

  /**
   * This initializer must stay after the three providers it takes, since Kotlin runs property
   * initializers in declaration order.
   */
  val filtersHistoryRepositoryImplProvider: Provider<FiltersHistoryRepositoryImpl> = DoubleCheck.provider(SearchingStringBuilder_Factory(filtersDatabaseModelProvider, filtersRepositoryImplProvider, previousFiltersStateRepositoryProvider, 1) as Provider<FiltersHistoryRepositoryImpl>)

  /**
   * This provider is not wrapped in DoubleCheck, so any reuse of its result is left to the
   * provider returned here. It feeds only sightseeingLayoverCheckerProvider;
   * createAndSaveFiltersUseCase builds its own checkers with constructors and does not use it.
   */
  val inconvenientLayoverCheckerProvider: Provider<InconvenientLayoverChecker> = EmailIntentWrapper_Factory.`create$3`(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE, LongLayoverChecker_Factory.InstanceHolder.INSTANCE, OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE, ShortLayoverChecker_Factory.InstanceHolder.INSTANCE, VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE) as Provider<InconvenientLayoverChecker>

  /**
   * It combines the singleton checker factories with the inconvenient-layover provider above. Its
   * only consumer is searchMetricsRepositoryProvider.
   */
  val sightseeingLayoverCheckerProvider: Provider<SightseeingLayoverChecker> = AsAppStatistics_Factory.createSightseeingLayoverChecker(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE, inconvenientLayoverCheckerProvider,
      OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE, VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE) as Provider<SightseeingLayoverChecker>

  val searchInfoProvider: Provider<SearchInfo> = cyvatix_flights_search_filters_di_external_TicketFiltersExternalComponent_Dependencies_searchInfo(dependencies)

  val placesRepositoryProvider: Provider<PlacesRepository> = cyvatix_flights_search_filters_di_external_TicketFiltersExternalComponent_Dependencies_placesRepository(dependencies)

  /**
   * This provider is uncached, so each get() goes through placesRepositoryProvider, which calls
   * dependencies.placesRepository() again.
   */
  val blockingPlacesRepositoryProvider: Provider<BlockingPlacesRepository> = StatisticsModule_ProvideResultsPersistentDataFactory(placesRepositoryProvider, 4) as Provider<BlockingPlacesRepository>

  /**
   * Once cached, this instance keeps the SearchInfo and places repository it received on first
   * get(). The v1 head filter reuses this same instance.
   */
  val searchParamsRepositoryV1ImplProvider: Provider<SearchParamsRepositoryV1Impl> = DoubleCheck.provider(InitFiltersUseCase_Factory(searchInfoProvider, blockingPlacesRepositoryProvider, 2) as Provider<SearchParamsRepositoryV1Impl>)

  /**
   * This provider is cached, so the layover-checker chain and the v1 params repository are
   * resolved only once, when it is first requested.
   */
  val searchMetricsRepositoryProvider: Provider<SearchMetricsRepository> = DoubleCheck.provider(DocumentsRouter_Factory(sightseeingLayoverCheckerProvider, searchParamsRepositoryV1ImplProvider, 2) as Provider<SearchMetricsRepository>)

  /**
   * The baggage repository is cached, and with it the metrics repository it depends on. Only the
   * v1 head filter uses it.
   */
  val baggageInfoRepositoryProvider: Provider<BaggageInfoRepository> = DoubleCheck.provider(BaggageInfoRepository_Factory(searchMetricsRepositoryProvider, 0) as Provider<BaggageInfoRepository>)

  /**
   * A new restrictions-distribution chain is built on every call. The uncertain and unreliable
   * detectors are fresh instances, separate from the ones that createAndSaveFiltersUseCase passes
   * directly to the head filters.
   */
  fun extractTicketsRestrictionsDistributionUseCase(): ExtractTicketsRestrictionsDistributionUseCase {
    // If the dependency returns null, Objects.requireNonNull throws NullPointerException with this
    // message instead of letting the null spread into the use case.
    val ticketsTagsUseCase: GetTicketsTagsUseCase = Objects.requireNonNull(dependencies.getTicketsTagsUseCase(), "Cannot return null from a non-@Nullable component method")
    val countTicketsRestrictionsDistributionUseCase = CountTicketsRestrictionsDistributionUseCase(
      DetectIfTicketUncertainUseCase(),
      DetectIfTicketUnreliableUseCase(),
    )
    return ExtractTicketsRestrictionsDistributionUseCase(ticketsTagsUseCase, countTicketsRestrictionsDistributionUseCase)
  }

  /**
   * The v1 airport filter reads tickets from SearchDataRepository and params from
   * SearchParamsRepository. It is built new on each call and used by the v1 head filter and v1
   * ticket counting.
   */
  fun filterTicketsByAirportUseCase(): FilterTicketsByAirportUseCase {
    val searchDataRepository: SearchDataRepository = Objects.requireNonNull(dependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method")
    val searchParamsRepository: SearchParamsRepository = Objects.requireNonNull(dependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method")
    return FilterTicketsByAirportUseCase(searchDataRepository, searchParamsRepository)
  }

  /**
   * The v2 airport filter reads results and params through the v2 search use cases, keyed by the
   * last started search sign. It is built new on each call, twice for each
   * createAndSaveFiltersUseCase access.
   */
  fun filterTicketsByAirportUseCaseV2(): cyvatix.flights.search.filters.domain.v2.FilterTicketsByAirportUseCase {
    val lastStartedSearchSignRepository: LastStartedSearchSignRepository = Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), "Cannot return null from a non-@Nullable component method")
    return cyvatix.flights.search.filters.domain.v2.FilterTicketsByAirportUseCase(lastStartedSearchSignRepository, getSearchResultUseCase(), getSearchParamsUseCase())
  }

  /**
   * Both implementations are built on every access over the same cached FiltersRepositoryImpl, and
   * the flag is read afterwards. As a result, a caller that keeps the returned object keeps that
   * variant even if the flag changes later.
   */
  override val countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
    get() {
      val v1Impl: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase = cyvatix.flights.search.filters.domain.v1.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseImpl(filtersRepositoryImplProvider.get())
      val v2Impl: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase = cyvatix.flights.search.filters.domain.v2.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseImpl(filtersRepositoryImplProvider.get())
      // The search v2 implementation is used when search v2 is enabled.
      return if (isSearchV2Enabled()) v2Impl else v1Impl
    }

  /**
   * Each access builds the complete v1 and v2 graphs before anything is selected. Every dependency
   * used by either variant, such as copyTicketUseCase, planesRepository and
   * searchResultRepository, must therefore return non-null, or requireNonNull throws even when
   * that variant is not chosen.
   */
  override val createAndSaveFiltersUseCase: CreateAndSaveFiltersUseCase
    get() {
      // These three values are requested separately for each getter call, so the dependencies
      // object is asked again each time.
      val searchParamsRepository: SearchParamsRepository = Objects.requireNonNull(dependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method")
      val mobileIntelligenceRepository: MobileIntelligenceRepository = Objects.requireNonNull(dependencies.mobileIntelligenceRepository(), "Cannot return null from a non-@Nullable component method")
      val planesRepository: PlanesRepository = Objects.requireNonNull(dependencies.planesRepository(), "Cannot return null from a non-@Nullable component method")
      // The v1 head filter mixes per-call objects (the new layover checkers, the airport filter
      // and the distribution chain) with cached singletons (the preset repository, the baggage
      // repository and SearchParamsRepositoryV1Impl). The sightseeing checker gets its own
      // InconvenientLayoverChecker tree here, not the one from inconvenientLayoverCheckerProvider.
      val createHeadFilterUseCase = CreateHeadFilterUseCase(
        searchParamsRepository,
        mobileIntelligenceRepository,
        planesRepository,
        VisaRequiredLayoverChecker(),
        SightseeingLayoverChecker(
          AirportChangeLayoverChecker(),
          InconvenientLayoverChecker(
            AirportChangeLayoverChecker(),
            LongLayoverChecker(),
            OvernightLayoverChecker(),
            ShortLayoverChecker(),
            VisaRequiredLayoverChecker(),
          ),
          OvernightLayoverChecker(),
          VisaRequiredLayoverChecker(),
        ),
        GetFilterPresetsUseCase(filterPresetsRepositoryImplProvider.get()),
        baggageInfoRepositoryProvider.get(),
        Objects.requireNonNull(dependencies.localeRepository(), "Cannot return null from a non-@Nullable component method"),
        searchParamsRepositoryV1ImplProvider.get(),
        Objects.requireNonNull(dependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method"),
        filterTicketsByAirportUseCase(),
        extractTicketsRestrictionsDistributionUseCase(),
        DetectIfTicketUnreliableUseCase(),
        DetectIfTicketUncertainUseCase(),
      )

      // The v2 head filter uses transfer-hint detectors instead of layover checkers and reads
      // search data through getSearchResultUseCase and getSearchParamsUseCase, each built new
      // here. Its GetFilterPresetsUseCase wraps the same cached preset repository as the v1 one.
      val createHeadFilterUseCaseV2 = cyvatix.flights.search.filters.domain.v2.CreateHeadFilterUseCase(
        GetFilterPresetsUseCase(filterPresetsRepositoryImplProvider.get()),
        Objects.requireNonNull(dependencies.copyTicketUseCase(), "Cannot return null from a non-@Nullable component method"),
        getSearchResultUseCase(),
        getSearchParamsUseCase(),
        Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), "Cannot return null from a non-@Nullable component method"),
        VisaRequiredHintDetector(),
        SightseeingTransferHintDetector(),
        OvernightTransferHintDetector(),
        Objects.requireNonNull(dependencies.localeRepository(), "Cannot return null from a non-@Nullable component method"),
        filterTicketsByAirportUseCaseV2(),
        Objects.requireNonNull(dependencies.copySearchResultUseCase(), "Cannot return null from a non-@Nullable component method"),
        extractTicketsRestrictionsDistributionUseCase(),
        DetectIfTicketUnreliableUseCase(),
        DetectIfTicketUncertainUseCase(),
      )

      // Each dependency below takes its search v2 implementation when search v2 is enabled.
      val selectedCreateHeadFilterUseCase = if (isSearchV2Enabled()) createHeadFilterUseCaseV2 else createHeadFilterUseCase

      // The v1 check works from the data and params repositories. The v2 check below works from
      // the last started search sign through the v2 search use cases.
      val hasFilteredV1: HasFilteredTicketsByAirportIataUseCase = cyvatix.flights.search.filters.domain.v1.HasFilteredTicketsByAirportIataUseCase(
        Objects.requireNonNull(dependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(dependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"),
      )
      val hasFilteredV2: HasFilteredTicketsByAirportIataUseCase = cyvatix.flights.search.filters.domain.v2.HasFilteredTicketsByAirportIataUseCase(
        Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), "Cannot return null from a non-@Nullable component method"),
        getSearchResultUseCase(),
        getSearchParamsUseCase(),
      )
      // The flag is read again here, separately from the head-filter choice. Each of the three
      // selections reflects the flag at the moment it is evaluated.
      val hasFilteredTicketsByAirportIataUseCase = if (isSearchV2Enabled()) hasFilteredV2 else hasFilteredV1

      // The searchParamsRepository dependency is passed to the result whether or not v2 is
      // enabled, so it must be available in both modes.
      val filtersSearchParamsRepository: SearchParamsRepository = Objects.requireNonNull(dependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method")
      val filtersRepositoryImpl = filtersRepositoryImplProvider.get()

      // v1 counting combines the search data repository with a new v1 airport filter.
      val countTicketsV1: CountTicketsUseCase = cyvatix.flights.search.filters.domain.v1.CountTicketsUseCase(
        Objects.requireNonNull(dependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method"),
        filterTicketsByAirportUseCase(),
      )
      // v2 counting combines the last search sign and search results with a new v2 airport filter.
      val countTicketsV2: CountTicketsUseCase = cyvatix.flights.search.filters.domain.v2.CountTicketsUseCase(
        Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), "Cannot return null from a non-@Nullable component method"),
        getSearchResultUseCase(),
        filterTicketsByAirportUseCaseV2(),
      )
      val countTicketsUseCase = if (isSearchV2Enabled()) countTicketsV2 else countTicketsV1

      // The arguments must follow the constructor's parameter order: head filter, airport check,
      // params repository, filters repository, ticket counter. Only filtersRepositoryImpl is
      // shared with the other getters.
      return CreateAndSaveFiltersUseCaseImpl(selectedCreateHeadFilterUseCase, hasFilteredTicketsByAirportIataUseCase, filtersSearchParamsRepository, filtersRepositoryImpl, countTicketsUseCase)
    }

  /**
   * Each access returns the same cached instance, as do filtersHistoryRepository,
   * filtersRepository and previousFiltersStateRepository below.
   */
  override val filterPresetsRepository: FilterPresetsRepository
    get() = filterPresetsRepositoryImplProvider.get()

  override val filtersHistoryRepository: FiltersHistoryRepository
    get() = filtersHistoryRepositoryImplProvider.get()

  override val filtersRepository: FiltersRepository
    get() = filtersRepositoryImplProvider.get()

  /**
   * Each access builds a new wrapper, but all wrappers read the same cached FiltersRepositoryImpl.
   */
  override val getFiltersUseCase: GetFiltersUseCase
    get() = GetFiltersUseCaseImpl(filtersRepositoryImplProvider.get())

  /**
   * The router is requested from dependencies on each access, and a new GlobalFiltersRouterImpl is
   * built around it.
   */
  override val globalFiltersRouter: GlobalFiltersRouter
    get() {
      val router: AppRouter = Objects.requireNonNull(dependencies.appRouter(), "Cannot return null from a non-@Nullable component method")
      return GlobalFiltersRouterImpl(router)
    }

  override val previousFiltersStateRepository: PreviousFiltersStateRepository
    get() = previousFiltersStateRepositoryProvider.get()

  /**
   * The result pairs the data repository from dependencies with the shared filters repository. It
   * is built new on each access.
   */
  override val saveFilterResultsUseCase: SaveFilterResultsUseCase
    get() {
      val searchDataRepository: SearchDataRepository = Objects.requireNonNull(dependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method")
      val filtersRepository: FiltersRepository = filtersRepositoryImplProvider.get()
      return SaveFilterResultsUseCaseImpl(searchDataRepository, filtersRepository)
    }

  /**
   * A new GetSearchStartParamsUseCase over searchRepository is wrapped on each call.
   * createAndSaveFiltersUseCase calls this several times directly and through
   * filterTicketsByAirportUseCaseV2, so searchRepository must be available whenever that getter
   * runs.
   */
  fun getSearchParamsUseCase(): GetSearchParamsUseCase {
    val searchRepository: SearchRepository = Objects.requireNonNull(dependencies.searchRepository(), "Cannot return null from a non-@Nullable component method")
    return GetSearchParamsUseCase(GetSearchStartParamsUseCase(searchRepository))
  }

  /**
   * A new use case over searchResultRepository is built on each call. It is used by the v2 head
   * filter, the v2 airport filter, the v2 airport check and v2 counting.
   */
  fun getSearchResultUseCase(): GetSearchResultUseCase {
    val searchResultRepository: SearchResultRepository = Objects.requireNonNull(dependencies.searchResultRepository(), "Cannot return null from a non-@Nullable component method")
    return GetSearchResultUseCase(searchResultRepository)
  }

  /**
   * Each access builds a new wrapper around the shared filters repository, so swaps act on the
   * same state that the other filter use cases read.
   */
  override val swapMetropolisFiltersUseCase: SwapMetropolisFiltersUseCase
    get() = SwapMetropolisFiltersUseCaseImpl(filtersRepositoryImplProvider.get())

  /**
   * This class adapts one Dependencies accessor into a javax.inject Provider. get() does no
   * caching, so it calls the accessor every time and throws NullPointerException with the shown
   * message on null.
   */
  class cyvatix_flights_search_filters_di_external_TicketFiltersExternalComponent_Dependencies_placesRepository(
    val dependencies: TicketFiltersExternalComponent.Dependencies,
  ) : Provider<PlacesRepository> {
    override fun `get`(): PlacesRepository = Objects.requireNonNull(dependencies.placesRepository(), "Cannot return null from a non-@Nullable component method")
  }

  class cyvatix_flights_search_filters_di_external_TicketFiltersExternalComponent_Dependencies_searchInfo(
    val dependencies: TicketFiltersExternalComponent.Dependencies,
  ) : Provider<SearchInfo> {
    override fun `get`(): SearchInfo = Objects.requireNonNull(dependencies.searchInfo(), "Cannot return null from a non-@Nullable component method")
  }

  /**
   * This provider supplies the database helper to filtersDatabaseModelProvider. Because it is
   * uncached, each get() asks dependencies for the helper again.
   */
  class cyvatix_flights_search_filters_di_external_TicketFiltersExternalComponent_Dependencies_ormLiteSqliteOpenHelper(
    val dependencies: TicketFiltersExternalComponent.Dependencies,
  ) : Provider<OrmLiteSqliteOpenHelper> {
    override fun `get`(): OrmLiteSqliteOpenHelper = Objects.requireNonNull(dependencies.ormLiteSqliteOpenHelper(), "Cannot return null from a non-@Nullable component method")
  }
}
