/*
 * Lists what the host graph must hand the subscribed ticket screen's component: routing,
 * statistics, prices and currencies, search data and params, locale, profile and documents. The
 * methods below the inline comment add what the screen needs when it is put together by hand, such
 * as subscription repositories, places, strings and the travel restrictions filter use cases. Each
 * method returns one object, and the interface carries no state of its own, so the host may
 * satisfy them in any order.
 */
package cyvatix.flights.search.ticket.di

import android.app.Application
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import ru.cyvatix.BusProvider
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.source.DeviceDataProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.profile.auth.api.AuthRouter
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData

/**
 * What the subscribed ticket screen takes from the host graph.
 */
interface SubscriptionTicketDependencies : ComponentDependencies {
    fun appRouter(): AppRouter
    fun asAppStatistics(): AsAppStatistics
    fun authRouter(): AuthRouter
    fun baggageInfoRepository(): BaggageInfoRepository
    fun buyStatisticsPersistentData(): BuyStatisticsPersistentData
    fun clientBadgesRepository(): ClientBadgesRepository
    fun currenciesRepository(): CurrenciesRepository
    fun currencyPriceConverter(): CurrencyPriceConverter
    fun documentsRepository(): DocumentsRepository
    /**
     * Fully qualified because the v1 gates downgrade repository shares its simple name with the v2
     * one that the new-engine adapter takes; the V1 suffix keeps the two providers apart in one
     * host graph.
     */
    fun gatesDowngradeRepositoryV1(): cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository
    fun localeRepository(): LocaleRepository
    fun priceFormatter(): PriceFormatter
    fun profileStorage(): ProfileStorage
    fun resultsStatsPersistentData(): ResultsStatsPersistentData
    /**
     * The one Rx scheduler source the screen is given; the Rx streams it deals with, such as the
     * ticket observable of TicketDataProvider, are defined elsewhere.
     */
    fun rxSchedulers(): RxSchedulers
    fun searchDashboard(): SearchDashboard
    fun searchDataRepository(): SearchDataRepository
    fun searchParamsRepository(): SearchParamsRepository
    fun searchStatistics(): SearchStatistics
    fun statisticsMapper(): StatisticsMapper
    fun statisticsTracker(): StatisticsTracker
    fun ticketFragmentFactory(): TicketFragmentFactory

    // Used to assemble the subscribed ticket screen by hand (SubscriptionTicketFragment)
    fun abTestRepository(): AbTestRepository
    fun appBuildInfo(): AppBuildInfo
    fun application(): Application
    fun busProvider(): BusProvider
    fun buyRepository(): BuyRepository
    fun commonSubscriptionsRepository(): CommonSubscriptionsRepository
    fun devSettings(): DevSettings
    fun deviceDataProvider(): DeviceDataProvider
    /**
     * Returns a Completable, so switching the filter on and filtering again runs only when the
     * caller subscribes.
     */
    fun enableTravelRestrictionsFilterUseCase(): EnableTravelRestrictionsFilterUseCase
    /**
     * The same getter that CreateUncertainTransferDetailsViewStateUseCase takes to suggest the
     * restrictions filter next to the uncertain transfer details.
     */
    fun getTravelRestrictionsFilterUseCase(): GetTravelRestrictionsFilterUseCase
    fun mediaBannerRepository(): MediaBannerRepository
    fun performanceTracker(): PerformanceTracker
    /**
     * Places are what AirportMapper and the uncertain transfer details build their airport and
     * city data from.
     */
    fun placesRepository(): PlacesRepository
    /**
     * The strings source that CreateUncertainTransferDetailsViewStateUseCase and
     * TicketUpsaleItemMapper word their rows with.
     */
    fun stringProvider(): StringProvider
    fun subscriptionTasksRepository(): SubscriptionTasksRepository
    fun subscriptionsUpdateRepository(): SubscriptionsUpdateRepository
    fun ticketSubscriptionsRepository(): TicketSubscriptionsRepository
    fun urlShortener(): UrlShortener
    /**
     * Also listed in TicketAdapterV2Dependencies, so a host serving both screens provides it once
     * for both.
     */
    fun userIdentificationPrefs(): UserIdentificationPrefs
}
