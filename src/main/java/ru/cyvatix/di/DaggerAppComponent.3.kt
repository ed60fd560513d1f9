package ru.cyvatix.di

import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesModelsRepository
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.feature.citizenship.data.datasource.CitizenShipInfoDataSource
import cyvatix.feature.citizenship.data.repository.CitizenshipInfoRepositoryImpl
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.flights.search.layovers.checkers.InconvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.profile.flightsbookinginfo.data.FlightsBookingInfoRepositoryImpl
import cyvatix.shared.country.data.repository.CountriesRepositoryImpl
import cyvatix.shared.country.domain.repository.CountriesRepository
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.cyvatix.api.HostsConfig
import ru.cyvatix.api.JwtHeaderInterceptor
import ru.cyvatix.api.notifications.NotificationsService
import ru.cyvatix.api.regula.RegulaService
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.hotels.HotelsPreferencesObserver
import ru.cyvatix.repositories.results.badges.BadgesRepository
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV2Impl
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.repositories.subscriptions.SubscriptionsPreferences
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.search.GetOfferSelectionRuleUseCase
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase
import ru.cyvatix.sort.domain.SortFactory
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

// Provider fields of the dependency-injection component that wire up repositories,
// use cases, storages and network clients for the app.
class DaggerAppComponent : AppComponent {
  /**
   * Every field here is lateinit. Reading one before it is assigned throws
   * UninitializedPropertyAccessException, so each must be set before any provider is read.
   */
  lateinit var currencyRatesRepositoryProvider: Provider<CurrencyRatesRepository>

  lateinit var provideSearchInfoProvider: Provider<SearchInfo>

  /**
   * This has the same type as subscriptionsDatabaseHelperProvider, so the compiler accepts either
   * one in place of the other. Keep each name matched to the helper it supplies.
   */
  lateinit var tmpDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

  lateinit var providePlacesServiceProvider: Provider<PlacesService>

  lateinit var placesModelsRepositoryProvider: Provider<PlacesModelsRepository>

  lateinit var placesRepositoryProvider: Provider<PlacesRepository>

  lateinit var blockingPlacesRepositoryProvider: Provider<BlockingPlacesRepository>

  /**
   * This is typed to the concrete class and is a separate field from
   * provideSearchParamsRepositoryProvider below. Assigning one field never assigns another.
   */
  lateinit var searchParamsRepositoryV1ImplProvider: Provider<SearchParamsRepositoryV1Impl>

  lateinit var getLastStartedSearchSignRepositoryProvider:
      Provider<LastStartedSearchSignRepository>

  lateinit var getSearchRepositoryProvider: Provider<SearchRepository>

  lateinit var getSearchStartParamsUseCaseProvider: Provider<GetSearchStartParamsUseCase>

  lateinit var searchParamsRepositoryV2ImplProvider: Provider<SearchParamsRepositoryV2Impl>

  lateinit var provideFeatureFlagsOverriddenValueStorageProvider:
      Provider<FeatureFlagsOverriddenValueStorage>

  lateinit var provideFeatureFlagsDefaultValueStorageProvider:
      Provider<FeatureFlagsDefaultValueStorage>

  lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

  /**
   * This is typed to the SearchParamsRepository interface, while the V1 and V2 fields above hold
   * concrete classes. What it returns depends only on what is assigned here.
   */
  lateinit var provideSearchParamsRepositoryProvider: Provider<SearchParamsRepository>

  lateinit var clientBadgesRepositoryProvider: Provider<ClientBadgesRepository>

  lateinit var badgesRepositoryProvider: Provider<BadgesRepository>

  lateinit var inconvenientLayoverCheckerProvider: Provider<InconvenientLayoverChecker>

  lateinit var sightseeingLayoverCheckerProvider: Provider<SightseeingLayoverChecker>

  lateinit var createSightseeingBadgeUseCaseProvider: Provider<CreateSightseeingBadgeUseCase>

  lateinit var badgesInteractorProvider: Provider<BadgesInteractor>

  lateinit var performanceTrackerProvider: Provider<PerformanceTracker>

  lateinit var sortFactoryProvider: Provider<SortFactory>

  lateinit var provideDefaultSortingTypeProvider: Provider<SortType>

  lateinit var sortingTypeRepositoryProvider: Provider<SortingTypeRepository>

  lateinit var getSortingTypeUseCaseProvider: Provider<GetSortingTypeUseCase>

  lateinit var searchDataRepositoryProvider: Provider<SearchDataRepository>

  lateinit var subscriptionDatabaseProvider: Provider<SubscriptionsDBHandler>

  lateinit var jwtHeaderInterceptorProvider: Provider<JwtHeaderInterceptor>

  /**
   * This is typed to the bare Interceptor, so any OkHttp interceptor type-checks here and only the
   * name tells it apart.
   */
  lateinit var provideUnauthorizedInterceptorProvider: Provider<Interceptor>

  /**
   * OkHttpClient.Builder is mutable. If this provider hands out one shared builder, settings
   * changed by one caller reach every later caller.
   */
  lateinit var provideAuthOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>

  lateinit var provideAuthOkHttpClientProvider: Provider<OkHttpClient>

  lateinit var provideSubscriptionsServiceProvider: Provider<SubscriptionsService>

  lateinit var provideRegulaServiceProvider: Provider<RegulaService>

  lateinit var searchParamsStorageProvider: Provider<SearchParamsStorage>

  lateinit var hotelsPreferencesObserverProvider: Provider<HotelsPreferencesObserver>

  /**
   * This is a bare String binding, so any string provider type-checks here and the name is the
   * only guard on which host it supplies.
   */
  lateinit var flightEngineHostProvider: Provider<String>

  lateinit var provideHostConfigProvider: Provider<HostsConfig>

  /**
   * The GatesDowngradeRepository types are written fully qualified because they are not imported.
   */
  lateinit var gatesDowngradeRepositoryImplProvider:
      Provider<cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepositoryImpl>

  lateinit var provideGatesDowngradeRepositoryProvider:
      Provider<cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository>

  lateinit var getGatesDowngradeOptionsUseCaseProvider: Provider<GetGatesDowngradeOptionsUseCase>

  lateinit var getOfferSelectionRuleUseCaseProvider: Provider<GetOfferSelectionRuleUseCase>

  lateinit var provideSubscriptionsUpdateRepositoryProvider:
      Provider<SubscriptionsUpdateRepository>

  lateinit var provideFirebaseInstanceIdProvider: Provider<FirebaseInstanceIdInterface>

  lateinit var provideNotificationServiceProvider: Provider<NotificationsService>

  lateinit var subscriptionsPreferencesProvider: Provider<SubscriptionsPreferences>

  lateinit var subscriptionsStatisticsProvider: Provider<SubscriptionsStatistics>

  /**
   * This has the same type as tmpDatabaseHelperProvider, so swapping the two still compiles.
   */
  lateinit var subscriptionsDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

  lateinit var flexibleSubscriptionsDaoProvider: Provider<FlexibleSubscriptionsDao>

  lateinit var flightsBookingInfoRepositoryImplProvider:
      Provider<FlightsBookingInfoRepositoryImpl>

  /**
   * The concrete and interface fields for countries are separate. Assigning one leaves the other
   * unset.
   */
  lateinit var countriesRepositoryImplProvider: Provider<CountriesRepositoryImpl>

  lateinit var bindCountriesRepositoryProvider: Provider<CountriesRepository>

  lateinit var citizenShipInfoDataSourceProvider: Provider<CitizenShipInfoDataSource>

  /**
   * The concrete and interface fields for citizenship info are separate. Assigning one leaves the
   * other unset.
   */
  lateinit var citizenshipInfoRepositoryImplProvider: Provider<CitizenshipInfoRepositoryImpl>

  lateinit var citizenshipInfoRepositoryProvider: Provider<CitizenshipInfoRepository>
}
