/*
 * Builds one of five objects for Dagger, chosen by an integer id fixed at construction:
 * ResultsRouter (0), BrowserPresenter (1), ResultsInteractor (2), TicketBadgeMarker (3) or
 * SubscriptionsUpdateRepository (any other id; the module constructor sets 4). A constructor fills
 * eleven untyped slots once. Each get() call then reads the providers that the chosen branch needs
 * and casts each value to that branch's argument type. Slot names follow the ResultsRouter
 * arguments, so for other ids a slot holds whatever type its branch casts it to. The companion's
 * create functions fix the id and take typed providers.
 */
package ru.cyvatix.screen.results

import android.app.Application
import android.content.SharedPreferences

import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.flights.search.ticket.TicketFragmentFactory

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.BrowserInteractor
import com.calbelor.ui.screen.hotel.browser.BrowserPresenter
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.Interceptor

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.api.AsDns
import ru.cyvatix.api.HostsConfig
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.di.SubscriptionsModule
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.results.factory.CachedResultsInfo
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor
import ru.cyvatix.screen.results.viewmodel.builders.ResultsViewModelBuilder
import ru.cyvatix.search.GetOfferSelectionRuleUseCase
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.badges.TicketBadgeMarker
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase
import ru.cyvatix.search.badges.sightseeing.SightseeingBadgeAvailabilityCriteria
import ru.cyvatix.search.stats.SearchStatisticsInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import ru.cyvatix.utils.PassengerPriceHintFormatter

// Shared factory: classId selects which object get() builds.
public class ResultsRouter_Factory : Factory<Any> {
  /**
   * Read on every get(). Values 0 to 3 pick the matching branch, and every other value, including
   * negatives or 5, falls to the else branch, which builds a SubscriptionsUpdateRepository instead
   * of failing.
   */
  @JvmField public val classId: Int
  /**
   * Stored as Provider<*> so one class can hold the inputs of all five products. The real type
   * comes back only through the cast in get(), so a provider of the wrong type shows up as a
   * ClassCastException when get() runs, not at construction.
   */
  @JvmField public val appRouterProvider: Provider<*>
  @JvmField public val alternativeFlightInteractorProvider: Provider<*>
  @JvmField public val hotelsSearchInteractorProvider: Provider<*>
  @JvmField public val blockingPlacesRepositoryProvider: Provider<*>
  @JvmField public val priceCalculatorProvider: Provider<*>
  @JvmField public val priceHintFormatterProvider: Provider<*>
  @JvmField public val searchParamsRepositoryProvider: Provider<*>
  @JvmField public val deviceDataProvider: Provider<*>
  @JvmField public val stringProvider: Provider<*>
  @JvmField public val globalFiltersRouterProvider: Provider<*>
  // A Provider for classIds 0..3, the SubscriptionsModule for classId 4.
  @JvmField public val ticketFragmentFactoryProvider: Any

  /**
   * General constructor used by the companion create functions. The caller's classId decides the
   * branch, and the eleventh provider lands in the Any-typed slot, which branches 0 to 3 cast back
   * to Provider<*>.
   */
  public constructor(
    appRouterProvider: Provider<*>,
    alternativeFlightInteractorProvider: Provider<*>,
    hotelsSearchInteractorProvider: Provider<*>,
    blockingPlacesRepositoryProvider: Provider<*>,
    priceCalculatorProvider: Provider<*>,
    priceHintFormatterProvider: Provider<*>,
    searchParamsRepositoryProvider: Provider<*>,
    deviceDataProvider: Provider<*>,
    stringProvider: Provider<*>,
    globalFiltersRouterProvider: Provider<*>,
    ticketFragmentFactoryProvider: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.appRouterProvider = appRouterProvider
    this.alternativeFlightInteractorProvider = alternativeFlightInteractorProvider
    this.hotelsSearchInteractorProvider = hotelsSearchInteractorProvider
    this.blockingPlacesRepositoryProvider = blockingPlacesRepositoryProvider
    this.priceCalculatorProvider = priceCalculatorProvider
    this.priceHintFormatterProvider = priceHintFormatterProvider
    this.searchParamsRepositoryProvider = searchParamsRepositoryProvider
    this.deviceDataProvider = deviceDataProvider
    this.stringProvider = stringProvider
    this.globalFiltersRouterProvider = globalFiltersRouterProvider
    this.ticketFragmentFactoryProvider = ticketFragmentFactoryProvider
  }

  /**
   * Constructor for the SubscriptionsModule case. The module object is the first parameter, while
   * the ten providers keep their positional slots. For example, the first Provider argument
   * becomes the SubscriptionsDBHandler source read in the else branch.
   */
  public constructor(
    ticketFragmentFactoryProvider: SubscriptionsModule,
    appRouterProvider: Provider<*>,
    alternativeFlightInteractorProvider: Provider<*>,
    hotelsSearchInteractorProvider: Provider<*>,
    blockingPlacesRepositoryProvider: Provider<*>,
    priceCalculatorProvider: Provider<*>,
    priceHintFormatterProvider: Provider<*>,
    searchParamsRepositoryProvider: Provider<*>,
    deviceDataProvider: Provider<*>,
    stringProvider: Provider<*>,
    globalFiltersRouterProvider: Provider<*>,
  ) {
    // Fixed to 4 so get() takes the else branch; this constructor accepts no caller-supplied id.
    this.classId = 4
    this.ticketFragmentFactoryProvider = ticketFragmentFactoryProvider
    this.appRouterProvider = appRouterProvider
    this.alternativeFlightInteractorProvider = alternativeFlightInteractorProvider
    this.hotelsSearchInteractorProvider = hotelsSearchInteractorProvider
    this.blockingPlacesRepositoryProvider = blockingPlacesRepositoryProvider
    this.priceCalculatorProvider = priceCalculatorProvider
    this.priceHintFormatterProvider = priceHintFormatterProvider
    this.searchParamsRepositoryProvider = searchParamsRepositoryProvider
    this.deviceDataProvider = deviceDataProvider
    this.stringProvider = stringProvider
    this.globalFiltersRouterProvider = globalFiltersRouterProvider
  }

  /**
   * Each call constructs a new object and calls get() on the providers again, so whether
   * dependencies are shared across calls depends on how each provider is scoped. Within one call,
   * providers are read in slot order, first to last.
   */
  public override fun `get`(): Any = when (classId) {
    // The only branch where slot names match the constructed type's arguments. The eleventh slot
    // is declared Any, so it is cast back to Provider<*> before get().
    0 -> ResultsRouter(
        appRouterProvider.`get`() as AppRouter,
        alternativeFlightInteractorProvider.`get`() as AlternativeFlightInteractor,
        hotelsSearchInteractorProvider.`get`() as HotelsSearchInteractor,
        blockingPlacesRepositoryProvider.`get`() as BlockingPlacesRepository,
        priceCalculatorProvider.`get`() as PassengerPriceCalculator,
        priceHintFormatterProvider.`get`() as PassengerPriceHintFormatter,
        searchParamsRepositoryProvider.`get`() as SearchParamsRepository,
        deviceDataProvider.`get`() as DeviceDataProvider,
        stringProvider.`get`() as StringProvider,
        globalFiltersRouterProvider.`get`() as GlobalFiltersRouter,
        (ticketFragmentFactoryProvider as Provider<*>).`get`() as TicketFragmentFactory
    )
    // Slots are reused by position. appRouterProvider supplies the BrowserComponent here, and the
    // AppRouter comes from the second slot.
    1 -> BrowserPresenter(
        appRouterProvider.`get`() as BrowserComponent,
        alternativeFlightInteractorProvider.`get`() as AppRouter,
        hotelsSearchInteractorProvider.`get`() as BuildInfo,
        blockingPlacesRepositoryProvider.`get`() as BrowserData,
        priceCalculatorProvider.`get`() as BrowserInteractor,
        priceHintFormatterProvider.`get`() as HotelAnalytics,
        searchParamsRepositoryProvider.`get`() as HotelAnalyticsData,
        deviceDataProvider.`get`() as HotelScreenRouter,
        stringProvider.`get`() as RxSchedulers,
        globalFiltersRouterProvider.`get`() as SharingInteractor,
        (ticketFragmentFactoryProvider as Provider<*>).`get`() as StringProvider
    )
    // The final cast targets a nullable CachedResultsInfo, so a null from that provider passes
    // through. A null from any other slot fails its non-null cast.
    2 -> ResultsInteractor(
        appRouterProvider.`get`() as FiltersRepository,
        alternativeFlightInteractorProvider.`get`() as HasFilterPresetsUseCase,
        hotelsSearchInteractorProvider.`get`() as SearchInfo,
        blockingPlacesRepositoryProvider.`get`() as SearchDashboard,
        priceCalculatorProvider.`get`() as SearchParamsRepository,
        priceHintFormatterProvider.`get`() as SearchStatisticsInteractor,
        searchParamsRepositoryProvider.`get`() as ResultsViewModelBuilder,
        deviceDataProvider.`get`() as SearchResultsRepository,
        stringProvider.`get`() as SortingTypeRepository,
        globalFiltersRouterProvider.`get`() as GetSortingTypeUseCase,
        (ticketFragmentFactoryProvider as Provider<*>).`get`() as CachedResultsInfo?
    )
    // The eleven slots map in order onto the badge marker's inputs, from BlockingPlacesRepository
    // in the first slot to CreateSightseeingBadgeUseCase in the eleventh.
    3 -> TicketBadgeMarker(
        appRouterProvider.`get`() as BlockingPlacesRepository,
        alternativeFlightInteractorProvider.`get`() as AsRemoteConfigRepository,
        hotelsSearchInteractorProvider.`get`() as ConvenientLayoverChecker,
        blockingPlacesRepositoryProvider.`get`() as SightseeingLayoverChecker,
        priceCalculatorProvider.`get`() as SightseeingBadgeAvailabilityCriteria,
        priceHintFormatterProvider.`get`() as AppBuildInfo,
        searchParamsRepositoryProvider.`get`() as AbTestRepository,
        deviceDataProvider.`get`() as SearchParamsRepository,
        stringProvider.`get`() as SearchMetricsRepository,
        globalFiltersRouterProvider.`get`() as ClientBadgesRepository,
        (ticketFragmentFactoryProvider as Provider<*>).`get`() as CreateSightseeingBadgeUseCase
    )
    else -> {
      // Values are pulled into locals in slot order first. This keeps the provider calls in the
      // same order as in the other branches, even though the constructor below takes them in a
      // different order.
      val subscriptionsDBHandler = appRouterProvider.`get`() as SubscriptionsDBHandler
      val asApp = alternativeFlightInteractorProvider.`get`() as Application
      val clientDeviceInfoHeaderBuilder = hotelsSearchInteractorProvider.`get`() as ClientDeviceInfoHeaderBuilder
      val currencyRatesRepository = blockingPlacesRepositoryProvider.`get`() as CurrencyRatesRepository
      val interceptor = priceCalculatorProvider.`get`() as Interceptor
      val dns = priceHintFormatterProvider.`get`() as AsDns
      val devSettings = searchParamsRepositoryProvider.`get`() as DevSettings
      val sharedPreferences = deviceDataProvider.`get`() as SharedPreferences
      val hostsConfig = stringProvider.`get`() as HostsConfig
      val getOfferSelectionRule = globalFiltersRouterProvider.`get`() as GetOfferSelectionRuleUseCase
      // Arguments are reordered for this constructor: the DNS from the sixth slot goes first, the
      // Application from the second slot goes second, and the SubscriptionsDBHandler from the
      // first slot goes fourth.
      SubscriptionsUpdateRepository(
          dns, asApp, clientDeviceInfoHeaderBuilder, subscriptionsDBHandler, currencyRatesRepository,
          interceptor, devSettings, sharedPreferences, hostsConfig, getOfferSelectionRule
      )
    }
  }

  /**
   * Each create function returns a new factory with a fixed classId, so a caller holding one
   * factory always gets the same product type from get().
   */
  public companion object {
    /**
     * Exposed as a static method for Java callers. The typed Provider<T> parameters are checked at
     * the call site, then widened into the untyped slots with classId 0, so get() builds a
     * ResultsRouter.
     */
    @JvmStatic
    public fun create(
      appRouterProvider: Provider<AppRouter>,
      alternativeFlightInteractorProvider: Provider<AlternativeFlightInteractor>,
      hotelsSearchInteractorProvider: Provider<HotelsSearchInteractor>,
      blockingPlacesRepositoryProvider: Provider<BlockingPlacesRepository>,
      priceCalculatorProvider: Provider<PassengerPriceCalculator>,
      priceHintFormatterProvider: Provider<PassengerPriceHintFormatter>,
      searchParamsRepositoryProvider: Provider<SearchParamsRepository>,
      deviceDataProvider: Provider<DeviceDataProvider>,
      stringProvider: Provider<StringProvider>,
      globalFiltersRouterProvider: Provider<GlobalFiltersRouter>,
      ticketFragmentFactoryProvider: Provider<TicketFragmentFactory>,
    ): ResultsRouter_Factory = ResultsRouter_Factory(
        appRouterProvider,
        alternativeFlightInteractorProvider,
        hotelsSearchInteractorProvider,
        blockingPlacesRepositoryProvider,
        priceCalculatorProvider,
        priceHintFormatterProvider,
        searchParamsRepositoryProvider,
        deviceDataProvider,
        stringProvider,
        globalFiltersRouterProvider,
        ticketFragmentFactoryProvider,
        0
    )

    /**
     * Same pattern with classId 2. The eleven providers fill the slots in order, so get() builds a
     * ResultsInteractor, and cachedResultsInfoProvider ends up in the Any slot that this branch
     * casts back to a Provider.
     */
    @JvmStatic
    public fun `create$2`(
      filtersRepositoryProvider: Provider<FiltersRepository>,
      hasFilterPresetsUseCaseProvider: Provider<HasFilterPresetsUseCase>,
      searchInfoProvider: Provider<SearchInfo>,
      searchDashboardProvider: Provider<SearchDashboard>,
      searchParamsRepositoryProvider: Provider<SearchParamsRepository>,
      searchStatisticsInteractorProvider: Provider<SearchStatisticsInteractor>,
      resultsViewModelBuilderProvider: Provider<ResultsViewModelBuilder>,
      searchResultsRepositoryProvider: Provider<SearchResultsRepository>,
      sortingTypeRepositoryProvider: Provider<SortingTypeRepository>,
      getSortingTypeUseCaseProvider: Provider<GetSortingTypeUseCase>,
      cachedResultsInfoProvider: Provider<CachedResultsInfo>,
    ): ResultsRouter_Factory = ResultsRouter_Factory(
        filtersRepositoryProvider,
        hasFilterPresetsUseCaseProvider,
        searchInfoProvider,
        searchDashboardProvider,
        searchParamsRepositoryProvider,
        searchStatisticsInteractorProvider,
        resultsViewModelBuilderProvider,
        searchResultsRepositoryProvider,
        sortingTypeRepositoryProvider,
        getSortingTypeUseCaseProvider,
        cachedResultsInfoProvider,
        2
    )
  }
}
