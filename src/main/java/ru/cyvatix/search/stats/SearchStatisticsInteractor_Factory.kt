/*
 * Dagger factory that builds one of five unrelated objects, chosen by classId: a search statistics
 * interactor, a booking presenter, a hotel offers interactor, a results list presenter or a common
 * subscriptions repository. The constructors store twelve untyped dependency slots. get() then
 * reads the slots the chosen kind needs, casts each result to the parameter type of that kind and
 * calls its constructor. The meaning of a slot depends on the kind, so the field names fit only
 * kind 0. create() wires kind 0. The module-taking constructor fixes the kind at 4.
 */
package ru.cyvatix.search.stats

import cyvatix.flights.booking.assisted.booking.BookingPresenter
import cyvatix.flights.booking.assisted.booking.BookingRouter
import cyvatix.flights.booking.assisted.booking.statistics.BookingStatistics
import cyvatix.flights.booking.assisted.booking.usecase.ObserveUserDataUseCase
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.usecase.BookOrderUseCase
import cyvatix.flights.booking.assisted.usecase.InitOrderUseCase
import cyvatix.flights.booking.assisted.usecase.SetInitialBookingParamsUseCase
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.offers.OffersInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.list.ResultsListPresenter
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.api.notifications.NotificationsService
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.di.SubscriptionsModule
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsPreferences
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.sort.domain.SortFactory
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

/**
 * Implementing Factory<Any> lets one class serve five result types, so callers must cast the
 * result of get() to the type that matches classId. Every slot is a Provider<*>, so a provider
 * wired to the wrong type fails only at get(), with a ClassCastException, and not at compile time.
 */
class SearchStatisticsInteractor_Factory : Factory<Any> {
  // Selects which object get() builds: 0 search statistics interactor, 1 booking presenter,
  // 2 offers interactor, 3 results list presenter, 4 common subscriptions repository.
  @JvmField val classId: Int
  /**
   * Slots are positional. For kind 1 this slot yields a BookOrderUseCase, for kind 2 a
   * DeveloperPreferences, for kind 3 a ResultsListInteractor and for kind 4 an AppPreferences. The
   * other slots shift the same way, so reorder them only together with every branch of get().
   */
  @JvmField val badgesInteractorProvider: Provider<*>
  @JvmField val brandTicketRepositoryProvider: Provider<*>
  @JvmField val deviceDataProvider: Provider<*>
  @JvmField val planesRepositoryProvider: Provider<*>
  @JvmField val resultsPersistentDataProvider: Provider<*>
  @JvmField val searchDataRepositoryProvider: Provider<*>
  @JvmField val searchMetricsRepositoryProvider: Provider<*>
  @JvmField val searchStatisticsProvider: Provider<*>
  @JvmField val sortFactoryProvider: Provider<*>
  @JvmField val statsPrefsRepositoryProvider: Provider<*>
  @JvmField val subscriptionsDBHandlerProvider: Provider<*>

  // A Provider for kinds 0 to 3, the SubscriptionsModule for kind 4.
  @JvmField val countTicketsRestrictionsDistributionProvider: Any

  /**
   * The general constructor takes classId explicitly and takes the twelfth slot as a Provider.
   * Branches 0 to 3 cast that slot back to Provider before calling get(). Passing 4 here also
   * builds the subscriptions repository, because the else branch never reads the twelfth slot.
   */
  constructor(
    badgesInteractorProvider: Provider<*>,
    brandTicketRepositoryProvider: Provider<*>,
    deviceDataProvider: Provider<*>,
    planesRepositoryProvider: Provider<*>,
    resultsPersistentDataProvider: Provider<*>,
    searchDataRepositoryProvider: Provider<*>,
    searchMetricsRepositoryProvider: Provider<*>,
    searchStatisticsProvider: Provider<*>,
    sortFactoryProvider: Provider<*>,
    statsPrefsRepositoryProvider: Provider<*>,
    subscriptionsDBHandlerProvider: Provider<*>,
    countTicketsRestrictionsDistributionProvider: Provider<*>,
    classId: Int,
  ) {
    // classId is set once at construction and get() branches on it on every call, so one instance
    // always builds the same kind.
    this.classId = classId
    this.badgesInteractorProvider = badgesInteractorProvider
    this.brandTicketRepositoryProvider = brandTicketRepositoryProvider
    this.deviceDataProvider = deviceDataProvider
    this.planesRepositoryProvider = planesRepositoryProvider
    this.resultsPersistentDataProvider = resultsPersistentDataProvider
    this.searchDataRepositoryProvider = searchDataRepositoryProvider
    this.searchMetricsRepositoryProvider = searchMetricsRepositoryProvider
    this.searchStatisticsProvider = searchStatisticsProvider
    this.sortFactoryProvider = sortFactoryProvider
    this.statsPrefsRepositoryProvider = statsPrefsRepositoryProvider
    this.subscriptionsDBHandlerProvider = subscriptionsDBHandlerProvider
    this.countTicketsRestrictionsDistributionProvider = countTicketsRestrictionsDistributionProvider
  }

  /**
   * This constructor builds only the subscriptions repository. The module comes first, whereas the
   * general constructor takes its extra value last, and classId is not a parameter.
   */
  constructor(
    countTicketsRestrictionsDistributionProvider: SubscriptionsModule,
    badgesInteractorProvider: Provider<*>,
    brandTicketRepositoryProvider: Provider<*>,
    deviceDataProvider: Provider<*>,
    planesRepositoryProvider: Provider<*>,
    resultsPersistentDataProvider: Provider<*>,
    searchDataRepositoryProvider: Provider<*>,
    searchMetricsRepositoryProvider: Provider<*>,
    searchStatisticsProvider: Provider<*>,
    sortFactoryProvider: Provider<*>,
    statsPrefsRepositoryProvider: Provider<*>,
    subscriptionsDBHandlerProvider: Provider<*>,
  ) {
    // Fixing the kind at 4 sends get() to the else branch, so the module stored below is never
    // cast to Provider. That cast would throw for kinds 0 to 3.
    this.classId = 4
    // The module goes into the Any-typed slot that holds a Provider for the other kinds. The else
    // branch passes only eleven dependencies and does not read this slot.
    this.countTicketsRestrictionsDistributionProvider = countTicketsRestrictionsDistributionProvider
    this.badgesInteractorProvider = badgesInteractorProvider
    this.brandTicketRepositoryProvider = brandTicketRepositoryProvider
    this.deviceDataProvider = deviceDataProvider
    this.planesRepositoryProvider = planesRepositoryProvider
    this.resultsPersistentDataProvider = resultsPersistentDataProvider
    this.searchDataRepositoryProvider = searchDataRepositoryProvider
    this.searchMetricsRepositoryProvider = searchMetricsRepositoryProvider
    this.searchStatisticsProvider = searchStatisticsProvider
    this.sortFactoryProvider = sortFactoryProvider
    this.statsPrefsRepositoryProvider = statsPrefsRepositoryProvider
    this.subscriptionsDBHandlerProvider = subscriptionsDBHandlerProvider
  }

  /**
   * Dependencies are resolved lazily. Each call invokes get() on every slot the branch needs and
   * runs the target constructor again, so every call returns a new object. Whether its
   * dependencies are shared depends on how each provider is scoped. Any classId other than 0 to 3,
   * such as 7 or -1, falls to the else branch and builds a CommonSubscriptionsRepository.
   */
  override fun get(): Any = when (classId) {
    // Kind 0 uses all twelve slots in declaration order, and the twelfth is first cast from Any to
    // Provider<*>. If any provider returns an object of another type, the cast on that argument
    // throws here.
    0 -> SearchStatisticsInteractor(
      badgesInteractorProvider.get() as BadgesInteractor,
      brandTicketRepositoryProvider.get() as BrandTicketRepository,
      deviceDataProvider.get() as DeviceDataProvider,
      planesRepositoryProvider.get() as PlanesRepository,
      resultsPersistentDataProvider.get() as ResultsStatsPersistentData,
      searchDataRepositoryProvider.get() as SearchDataRepository,
      searchMetricsRepositoryProvider.get() as SearchMetricsRepository,
      searchStatisticsProvider.get() as SearchStatistics,
      sortFactoryProvider.get() as SortFactory,
      statsPrefsRepositoryProvider.get() as StatsPrefsRepository,
      subscriptionsDBHandlerProvider.get() as SubscriptionsDBHandler,
      (countTicketsRestrictionsDistributionProvider as Provider<*>).get() as CountTicketsRestrictionsDistributionUseCase,
    )
    // Kind 1 reuses the same twelve slots for booking dependencies. For example,
    // sortFactoryProvider must supply an AssistedBookingInitParams here and
    // subscriptionsDBHandlerProvider an InitOrderUseCase.
    1 -> BookingPresenter(
      badgesInteractorProvider.get() as BookOrderUseCase,
      brandTicketRepositoryProvider.get() as BookingRouter,
      deviceDataProvider.get() as BookingStatistics,
      planesRepositoryProvider.get() as AdditionalBaggageRepository,
      resultsPersistentDataProvider.get() as AdditionalServicesRepository,
      searchDataRepositoryProvider.get() as BookingParamsRepository,
      searchMetricsRepositoryProvider.get() as InsurancesRepository,
      searchStatisticsProvider.get() as AssistedBookingInitDataRepository,
      sortFactoryProvider.get() as AssistedBookingInitParams,
      statsPrefsRepositoryProvider.get() as ObserveUserDataUseCase,
      subscriptionsDBHandlerProvider.get() as InitOrderUseCase,
      (countTicketsRestrictionsDistributionProvider as Provider<*>).get() as SetInitialBookingParamsUseCase,
    )
    // Kind 2 builds the hotel offers interactor. Here statsPrefsRepositoryProvider must provide
    // RxSchedulers, and the twelfth slot must provide a StringProvider.
    2 -> OffersInteractor(
      badgesInteractorProvider.get() as DeveloperPreferences,
      brandTicketRepositoryProvider.get() as DeviceInfo,
      deviceDataProvider.get() as FiltersRepository,
      planesRepositoryProvider.get() as HotelAnalyticsData,
      resultsPersistentDataProvider.get() as HotelOffersRepository,
      searchDataRepositoryProvider.get() as HotelInfoRepository,
      searchMetricsRepositoryProvider.get() as HotelScreenInitialData,
      searchStatisticsProvider.get() as PriceFormatter,
      sortFactoryProvider.get() as ProfilePreferences,
      statsPrefsRepositoryProvider.get() as RxSchedulers,
      subscriptionsDBHandlerProvider.get() as SearchRepository,
      (countTicketsRestrictionsDistributionProvider as Provider<*>).get() as StringProvider,
    )
    // In kind 3 the SearchRepository comes from deviceDataProvider, but in kind 2 it comes from
    // subscriptionsDBHandlerProvider. The same dependency type can sit in different slots across
    // kinds, so check each branch on its own when rewiring.
    3 -> ResultsListPresenter(
      badgesInteractorProvider.get() as ResultsListInteractor,
      brandTicketRepositoryProvider.get() as SearchAnalyticsInteractor,
      deviceDataProvider.get() as SearchRepository,
      planesRepositoryProvider.get() as FiltersRepository,
      resultsPersistentDataProvider.get() as FavoritesRepository,
      searchDataRepositoryProvider.get() as SearchFeatureExternalNavigator,
      searchMetricsRepositoryProvider.get() as AppPreferences,
      searchStatisticsProvider.get() as DeveloperPreferences,
      sortFactoryProvider.get() as RxSchedulers,
      statsPrefsRepositoryProvider.get() as SearchRouter,
      subscriptionsDBHandlerProvider.get() as AppAnalyticsData,
      (countTicketsRestrictionsDistributionProvider as Provider<*>).get() as FavoritesAnalytics,
    )
    else -> CommonSubscriptionsRepository(
      badgesInteractorProvider.get() as cyvatix.common.preferences.AppPreferences,
      brandTicketRepositoryProvider.get() as DeviceDataProvider,
      deviceDataProvider.get() as FirebaseInstanceIdInterface,
      planesRepositoryProvider.get() as NotificationsService,
      resultsPersistentDataProvider.get() as ProfileStorage,
      searchDataRepositoryProvider.get() as SearchDataRepository,
      searchMetricsRepositoryProvider.get() as SubscriptionsDBHandler,
      searchStatisticsProvider.get() as SubscriptionsPreferences,
      sortFactoryProvider.get() as SubscriptionsService,
      statsPrefsRepositoryProvider.get() as SubscriptionsStatistics,
      subscriptionsDBHandlerProvider.get() as FlexibleSubscriptionsDao,
    )
  }

  companion object {
    /**
     * create() wires only kind 0. Its typed providers make the casts in branch 0 succeed, though
     * the casts in get() still run. The other kinds are built through the constructors directly,
     * and the module-taking constructor is the only one that fixes classId for kind 4.
     */
    @JvmStatic
    fun create(
      badgesInteractorProvider: Provider<BadgesInteractor>,
      brandTicketRepositoryProvider: Provider<BrandTicketRepository>,
      deviceDataProvider: Provider<DeviceDataProvider>,
      planesRepositoryProvider: Provider<PlanesRepository>,
      resultsPersistentDataProvider: Provider<ResultsStatsPersistentData>,
      searchDataRepositoryProvider: Provider<SearchDataRepository>,
      searchMetricsRepositoryProvider: Provider<SearchMetricsRepository>,
      searchStatisticsProvider: Provider<SearchStatistics>,
      sortFactoryProvider: Provider<SortFactory>,
      statsPrefsRepositoryProvider: Provider<StatsPrefsRepository>,
      subscriptionsDBHandlerProvider: Provider<SubscriptionsDBHandler>,
      countTicketsRestrictionsDistributionProvider: Provider<CountTicketsRestrictionsDistributionUseCase>,
    ): SearchStatisticsInteractor_Factory = SearchStatisticsInteractor_Factory(
      badgesInteractorProvider,
      brandTicketRepositoryProvider,
      deviceDataProvider,
      planesRepositoryProvider,
      resultsPersistentDataProvider,
      searchDataRepositoryProvider,
      searchMetricsRepositoryProvider,
      searchStatisticsProvider,
      sortFactoryProvider,
      statsPrefsRepositoryProvider,
      subscriptionsDBHandlerProvider,
      countTicketsRestrictionsDistributionProvider,
      0,
    )
  }
}
