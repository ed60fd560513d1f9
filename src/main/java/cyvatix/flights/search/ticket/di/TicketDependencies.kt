/*
 * Declares everything the ticket screen's component takes from outside itself, with one provider
 * method per object: navigation routers, the application, repositories for prices, subscriptions,
 * search and profile data, statistics helpers and two travel-restriction use cases. The component
 * only reads these objects, so an implementation must return ready-to-use instances.
 */
package cyvatix.flights.search.ticket.di

import android.app.Application
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import cyvatix.profile.auth.api.AuthRouter
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData

/**
 * Extends ComponentDependencies, so an implementation can be handed over wherever that shared type
 * is expected.
 */
interface TicketDependencies : ComponentDependencies {
    /**
     * Two routers are supplied as separate types: the general app router here and the auth router
     * on the next line.
     */
    fun appRouter(): AppRouter
    fun authRouter(): AuthRouter
    fun application(): Application
    /**
     * The ticket fragment factory comes from outside rather than being built within the component.
     */
    fun ticketFragmentFactory(): TicketFragmentFactory
    fun abTestRepository(): AbTestRepository
    fun currenciesRepository(): CurrenciesRepository
    fun appBuildInfo(): AppBuildInfo
    fun localeRepository(): LocaleRepository
    /**
     * Price handling is split over three objects: this formatter, the currency price converter and
     * the currencies repository, each requested on its own.
     */
    fun priceFormatter(): PriceFormatter
    fun profileStorage(): ProfileStorage
    fun rxSchedulers(): RxSchedulers
    /**
     * Subscription data arrives through three separate repositories: ticket subscriptions, common
     * subscriptions and subscription tasks.
     */
    fun ticketSubscriptionsRepository(): TicketSubscriptionsRepository
    fun commonSubscriptionsRepository(): CommonSubscriptionsRepository
    fun subscriptionTasksRepository(): SubscriptionTasksRepository
    fun userIdentificationPrefs(): UserIdentificationPrefs
    fun deviceDataProvider(): DeviceDataProvider
    fun documentsRepository(): DocumentsRepository
    fun mediaBannerRepository(): MediaBannerRepository
    /**
     * The method name carries a V1 suffix while the return type is the plain
     * GatesDowngradeRepository, and an implementation must override it under this exact name.
     */
    fun gatesDowngradeRepositoryV1(): GatesDowngradeRepository
    fun clientBadgesRepository(): ClientBadgesRepository
    fun statsPrefsRepository(): StatsPrefsRepository
    fun searchParamsRepository(): SearchParamsRepository
    fun searchDataRepository(): SearchDataRepository
    fun baggageInfoRepository(): BaggageInfoRepository
    fun stringProvider(): StringProvider
    fun currencyPriceConverter(): CurrencyPriceConverter
    fun placesRepository(): PlacesRepository
    /**
     * Statistics are spread over several objects: this tracker, search statistics, two
     * persistent-data holders, the statistics mapper and, further down, AsAppStatistics.
     */
    fun statisticsTracker(): StatisticsTracker
    fun searchStatistics(): SearchStatistics
    fun buyStatisticsPersistentData(): BuyStatisticsPersistentData
    fun statisticsMapper(): StatisticsMapper
    fun resultsStatsPersistentData(): ResultsStatsPersistentData
    fun urlShortener(): UrlShortener
    fun buyRepository(): BuyRepository
    fun searchDashboard(): SearchDashboard
    fun sortingTypeRepository(): SortingTypeRepository
    fun asAppStatistics(): AsAppStatistics
    fun devSettings(): DevSettings
    fun performanceTracker(): PerformanceTracker
    /**
     * The travel-restrictions filter is supplied as two use cases, one to get it and one to enable
     * it.
     */
    fun getTravelRestrictionsFilterUseCase(): GetTravelRestrictionsFilterUseCase
    fun enableTravelRestrictionsFilterUseCase(): EnableTravelRestrictionsFilterUseCase
}
