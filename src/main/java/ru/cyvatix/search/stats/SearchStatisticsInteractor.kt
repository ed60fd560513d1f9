/*
 * Collects statistics about a finished flight search into the shared
 * searchStatistics.searchStatsData object, then turns them into tracker events.
 * sendOldSearchFinishedEvent disposes any earlier pending run. On the io scheduler it fills
 * searchStatsData from the result items, the search data repository, preferences, subscriptions
 * and metrics. On the main thread it reads that same object back, builds one parameter map and
 * sends SearchSuccess plus either FlightsResultsCached or FlightsResults. Both phases meet only
 * through searchStatsData, and the Completable chain makes sure the fill ends before the map is
 * read. sendSearchErrorEvent works apart from all this and sends a single error event straight
 * from the caller's thread.
 */
package ru.cyvatix.search.stats

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.flights.search.directtickets.DirectTicketsViewModel
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import ru.cyvatix.abtests.DirectTicketsSchedule
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.CoreDefined
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.screen.results.factory.CachedResultsInfo
import ru.cyvatix.screen.results.viewmodel.CheaperDatesViewModel
import ru.cyvatix.screen.results.viewmodel.CheaperRouteViewModel
import ru.cyvatix.screen.results.viewmodel.DirectFlightsTipViewModel
import ru.cyvatix.screen.results.viewmodel.DirectFlightsViewModel
import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel
import ru.cyvatix.screen.results.viewmodel.MetropolisViewModel
import ru.cyvatix.screen.results.viewmodel.SightseeingTicketsTipViewModel
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.sort.domain.SortFactory
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.StatsConverters.BadgeConverter
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import timber.log.Timber

/**
 * Keeps no statistics of its own: every gathered value is written into
 * searchStatistics.searchStatsData, and the only mutable field here is the handle to the pending
 * job.
 */
class SearchStatisticsInteractor(
    val badgesInteractor: BadgesInteractor,
    val brandTicketRepository: BrandTicketRepository,
    val deviceDataProvider: DeviceDataProvider,
    val planesRepository: PlanesRepository,
    val resultsPersistentData: ResultsStatsPersistentData,
    val searchDataRepository: SearchDataRepository,
    val searchMetricsRepository: SearchMetricsRepository,
    val searchStatistics: SearchStatistics,
    val sortFactory: SortFactory,
    val statsPrefsRepository: StatsPrefsRepository,
    val subscriptionsDBHandler: SubscriptionsDBHandler,
    val countTicketsRestrictionsDistribution: CountTicketsRestrictionsDistributionUseCase
) {

    /**
     * Handle of the latest background statistics job. The next call disposes it, so a job that is
     * replaced before it completes never runs its subscribe callbacks.
     */
    var disposable: Disposable? = null

    /**
     * Returns at once when searchParams is null. A null resultItems gives empty tip and filter
     * lists. Only a searchStatus of SearchStatus.Finished leads to events; other statuses still
     * have their data gathered, including the cancelled flag.
     */
    fun sendOldSearchFinishedEvent(
        resultItems: List<ResultItem>?,
        searchParams: SearchParams?,
        searchStatus: SearchStatus,
        searchInfo: SearchInfo,
        noResults: Boolean,
        cachedResultsInfo: CachedResultsInfo?
    ) {

        // This return comes before dispose, so a call without params leaves an earlier pending job
        // running.
        if (searchParams == null) return

        // Drops the callbacks of the previous job, so two quick calls report at most one event,
        // for the later search.
        disposable?.dispose()

        // Runs on the io scheduler because it does blocking work: the advertising id lookup, which
        // the Play services client refuses on the main thread, and a subscriptions database query.
        // Its only output is what it writes into searchStatsData.
        val callable: Callable<Unit> = Callable {
            val expressFiltersSet = mutableSetOf<String>()
            val tipCardsSet = mutableSetOf<String>()
            // Sets remove duplicates, so three CheaperDatesViewModel items still yield a single
            // "alternative-dates". Items of any type not listed are ignored.
            resultItems?.forEach { tip ->
                when (tip) {
                    is DirectTicketsViewModel -> tipCardsSet.add(STAT_DIRECT_SCHEDULE)
                    is DirectFlightsViewModel -> tipCardsSet.add(STAT_DIRECT_TICKETS)
                    is MetropolisViewModel -> tipCardsSet.add(STAT_METROPOLIS)
                    is SightseeingTicketsTipViewModel -> expressFiltersSet.add(STAT_FILTER_LAYOVER_OVERDAY)
                    is DirectFlightsTipViewModel -> expressFiltersSet.add(STAT_FILTER_DIRECT_FLIGHTS)
                    is HotelsPromoViewModel -> tipCardsSet.add(STAT_HOTELS_PROMO)
                    is CheaperRouteViewModel -> tipCardsSet.add(STAT_ALTERNATIVE_ROUTE)
                    is CheaperDatesViewModel -> tipCardsSet.add(STAT_ALTERNATIVE_DATES)
                }
            }
            // mutableSetOf keeps insertion order, so each list follows the order in which its
            // types first appear among the result items. When nothing matches, the list is empty
            // rather than null.
            searchStatistics.searchStatsData.expressFiltersList = expressFiltersSet.toList()
            searchStatistics.searchStatsData.tipCardsList = tipCardsSet.toList()

            val searchDataTmp = searchDataRepository.searchData
            // Any failure, such as Play services being unavailable, falls back to an empty string,
            // so the rest of the statistics are still collected.
            val adid: String = try {
                AdvertisingIdClient.getAdvertisingIdInfo(deviceDataProvider.application.applicationContext).id
            } catch (ignore: Exception) {
                ""
            }
            searchStatistics.searchStatsData.adid = adid
            searchStatistics.searchStatsData.searchParamsData.setData(searchParams)
            searchStatistics.searchStatsData.canceled = searchStatus is SearchStatus.Cancelled
            // Holds the handler's monitor, so this query runs serially with any other code that
            // locks the same handler. The direction counts as favourited when a direction exists
            // for the params' hashString.
            val favoritedDirection = synchronized(subscriptionsDBHandler) {
                subscriptionsDBHandler.getDirectionBySearchParamsHash(searchParams.hashString) != null
            }
            searchStatistics.searchStatsData.favouritedDirection = favoritedDirection
            // Duration is rounded down to whole seconds: a search started 12,900 ms ago gives 12.
            if (searchInfo != null) {
                val searchStartTime = searchInfo.startSearchTime
                val duration = System.currentTimeMillis() - searchStartTime
                searchStatistics.searchStatsData.duration = TimeUnit.MILLISECONDS.toSeconds(duration)
            }
            // Without search data, none of the fields below are written, so searchStatsData keeps
            // any values it already held for them.
            if (searchDataTmp != null) {
                searchStatistics.searchStatsData.numResults = searchDataTmp.proposals.size

                val cheapestProposal = searchDataTmp.cheapestProposal

                // Null when the repository has no cheapest proposal.
                searchStatistics.searchStatsData.lowestPrice = cheapestProposal?.purePrice

                // When an expected minimum price carries a signature, this is the price of the
                // proposal with the same sign, or null if none matches. Otherwise it equals the
                // cheapest proposal's price.
                searchStatistics.searchStatsData.actualPrice =
                    if (searchStatistics.searchStatsData.expectedMinPrice?.signature != null) {
                        searchDataTmp.getProposals()
                            .firstOrNull {
                                it.sign == searchStatistics.searchStatsData.expectedMinPrice?.signature
                            }?.purePrice
                    } else {
                        searchDataTmp.cheapestProposal?.purePrice
                    }

                // Collections.max returns the element that sorts last under this comparator, so
                // which proposal counts as the highest depends on the order SortFactory builds for
                // ByPrice with false.
                val mostExpensiveComparator = sortFactory.comparator(SortType.ByPrice, false)
                // Collections.max needs a non-empty list, so the highest price is set only when
                // there are proposals.
                if (searchDataTmp.proposals.isNotEmpty()) {
                    val mostExpensive = Collections.max(searchDataTmp.proposals, mostExpensiveComparator)
                    searchStatistics.searchStatsData.highestPrice = mostExpensive.purePrice
                }

                // Equal alliance names collapse: three airlines in two alliances give 2.
                val alliances = searchDataTmp.airlines
                    .map { it.value.allianceName }
                    .toSet()
                searchStatistics.searchStatsData.numAlliances = alliances.size
                searchStatistics.searchStatsData.searchId = searchDataTmp.getSearchId()

                searchStatistics.searchStatsData.directFlightsPresent =
                    searchDataTmp.proposals.any { it.isDirect }

                // These counts are map sizes, so each airline, airport or gate is counted once by
                // key.
                searchStatistics.searchStatsData.numAirlines = searchDataTmp.airlines.size
                searchStatistics.searchStatsData.numAirports = searchDataTmp.airports.size
                searchStatistics.searchStatsData.numAgencies = searchDataTmp.gatesInfo.size

                // Flights are gathered per proposal, so a flight that appears in several proposals
                // is counted once for each.
                val allFlights = searchDataTmp.proposals
                    .flatMapTo(mutableListOf(), Proposal::getAllFlights)
                val allAircrafts = planesRepository.aircrafts.keys

                // Pairs the total flight count with the number of flights whose equipment code is
                // a known aircraft key.
                val (flights, aircrafts) = allFlights.size to allFlights.count { flight ->
                    flight.equipment in allAircrafts
                }

                // Guards the division against zero; with no flights the previous percentage stays.
                // Integer division truncates: 7 known out of 9 flights gives 700 / 9 = 77.
                if (flights > 0) {
                    searchStatistics.searchStatsData.aircraftCoveragePercent = aircrafts * 100 / flights
                }
            }

            // Holds at most one label, added when a brand advert proposal is present.
            val ads = mutableListOf<String>()
            if (brandTicketRepository.advertProposal != null) {
                ads += STAT_AD_TICKET
            }
            // An empty list is never stored, so searchStatsData keeps its previous adsList when
            // there is no advert.
            if (ads.isNotEmpty()) {
                searchStatistics.searchStatsData.adsList = ads
            }

            // Runs after the count above, so a no-results search reports 0 even when the
            // repository still holds proposals.
            if (noResults) searchStatistics.searchStatsData.numResults = 0

            // The country is reported only when the stored destination source is "country". A
            // missing preference reads as "usual" and gives null.
            val country =
                if (statsPrefsRepository.prefs.getString("destination_source", "usual") ==
                    "country"
                ) {
                    statsPrefsRepository.prefs.getString("selected_country", null)
                } else {
                    null
                }

            // The departure code is set only when the origin source preference says
            // "no_airports_city".
            val fromNoAirportsCity =
                if (statsPrefsRepository.prefs.getString("origin_source", "usual") ==
                    "no_airports_city"
                ) {
                    statsPrefsRepository.prefs.getString("selected_origin_no_city_place", null)
                } else {
                    null
                }

            // Uses the same destination_source preference as the country check, so at most one of
            // country and arrival code can be non-null.
            val toNoAirportsCity =
                if (statsPrefsRepository.prefs.getString("destination_source", "usual") ==
                    "no_airports_city"
                ) {
                    statsPrefsRepository.prefs.getString("selected_destination_no_city_place", null)
                } else {
                    null
                }

            searchStatistics.searchStatsData.country = country
            // Each flag is true exactly when the matching code was found, so a flag and its code
            // always agree.
            searchStatistics.searchStatsData.noAirportsDepartureCity = fromNoAirportsCity != null
            searchStatistics.searchStatsData.noAirportsArrivalCity = toNoAirportsCity != null
            searchStatistics.searchStatsData.noAirportsDepartureCityCode = fromNoAirportsCity
            searchStatistics.searchStatsData.noAirportsArrivalCityCode = toNoAirportsCity
            searchStatistics.searchStatsData.baggageInfoCoverage =
                searchMetricsRepository.getBaggageInfoCoverage()

            // Flattens a map of maps of badge collections into one list, drops duplicates, and
            // skips any badge that BadgeConverter maps to null.
            searchStatistics.searchStatsData.badgesInfo = badgesInteractor.clientBadgesRepository.badges
                .values
                .flatMap { it.values }
                .flatten()
                .distinct()
                .mapNotNull { BadgeConverter.convert(it) }

            // Counts direct proposals among the filtered proposals, while directFlightsPresent
            // above looks at all proposals.
            searchStatistics.searchStatsData.directTicketsCount =
                searchDataRepository.filteredProposals.filter { it.isDirect }.count()
        }

        // The success callback runs on the main thread only after the callable has finished, so it
        // reads a fully filled searchStatsData. An exception in the callable goes to the error
        // callback instead.
        disposable = Completable.fromCallable(callable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Cancelled or any other non-Finished status ends here, with data gathered but
                    // no event sent.
                    if (searchStatus is SearchStatus.Finished) {
                        val searchParamsData = searchStatistics.searchStatsData.searchParamsData
                        // This local searchParams is the one stored by setData and shadows the
                        // argument. If it is missing, or the mapper returns null, no event is
                        // sent.
                        val searchParams = searchParamsData.searchParams ?: return@subscribe

                        val mappedSearchParams = searchStatistics.statisticsMapper.mapSearchParams(searchParams)
                            ?: return@subscribe

                        val params = mappedSearchParams
                            .let {
                                val data = searchStatistics.searchStatsData
                                mutableMapOf<String, Any?>().apply {
                                    putAll(
                                        if (searchParams.type != 1) {
                                            mapOf(
                                                "Departure City" to data.searchParamsData.departures?.firstOrNull(),
                                                "Arrival City" to data.searchParamsData.arrivals?.firstOrNull(),
                                                "Departure Date" to data.searchParamsData.dates?.firstOrNull(),
                                                "Return Date" to data.searchParamsData.dates?.getOrNull(1),
                                                "Country" to data.country
                                            )
                                        } else {
                                            buildMap<String, Any?> {
                                                put("Segments", data.searchParamsData.segmentsSize)
                                                putAll(searchStatistics.createIndexedList(data.searchParamsData.departures, "Departure City"))
                                                putAll(searchStatistics.createIndexedList(data.searchParamsData.arrivals, "Arrival City"))
                                                putAll(searchStatistics.createIndexedList(data.searchParamsData.dates, "Departure Date"))
                                            }
                                        }
                                    )

                                    // When these metrics are absent, both the Top50 and Top25
                                    // baggage values are reported as null.
                                    val baggageTicketsCountMetrics = searchStatistics.searchMetricsRepository.popularBaggageTicketsCountMetrics
                                    val topTicketsMetrics = baggageTicketsCountMetrics?.result

                                    putAll(
                                        mapOf(
                                            "Type" to when {
                                                // The checks are ordered: searchType 1 is multicity
                                                // whatever withReturn holds. A null withReturn
                                                // reports as oneway.
                                                searchStatistics.searchStatsData.searchParamsData.searchType == 1 -> "multicity"
                                                searchStatistics.searchStatsData.searchParamsData.withReturn == true -> "return"
                                                else -> "oneway"
                                            },
                                            "Device ADID" to data.adid,
                                            "Adults" to searchParamsData.adults,
                                            "Children" to searchParamsData.children,
                                            "Infants" to searchParamsData.infants,
                                            "Class" to when (searchStatistics.searchStatsData.searchParamsData.tripClass) {
                                                "Y" -> "Economy"
                                                "C" -> "Business"
                                                "W" -> "Premium"
                                                else -> null
                                            },
                                            "Search Depth" to searchParamsData.searchDepth,
                                            "cancelled" to data.canceled,
                                            "Favourited Direction" to data.favouritedDirection,
                                            "Duration" to data.duration,
                                            "Num Results" to data.numResults,
                                            "Lowest Price" to data.lowestPrice,
                                            "Highest Price" to data.highestPrice,
                                            "Num Airlines" to data.numAirlines,
                                            "Num Alliances" to data.numAlliances,
                                            "Num Airports" to data.numAirports,
                                            "Num Agencies" to data.numAgencies,
                                            "Direct flights present" to data.directFlightsPresent,
                                            "Search Aircraft Coverage" to data.aircraftCoveragePercent,
                                            "Ads" to data.adsList,
                                            "JRPromo" to null,
                                            "Search ID" to data.searchId,
                                            "User Region" to Locale.getDefault().country,
                                            "Host" to CoreDefined.getHost(searchStatistics.deviceDataProvider.application),
                                            "No airports departure city" to data.noAirportsDepartureCity,
                                            "No airports arrival city" to data.noAirportsArrivalCity,
                                            "No airports departure city code" to data.noAirportsDepartureCityCode,
                                            "No airports arrival city code" to data.noAirportsArrivalCityCode,
                                            "Results Baggage Share" to data.baggageInfoCoverage,
                                            "Results Validation Amount" to (data.incorrectProposalsCounts[data.searchId] ?: 0),
                                            "Badges" to data.badgesInfo,
                                            "Results Direct Tickets" to data.directTicketsCount,
                                            "Results Top50 Baggage" to topTicketsMetrics?.amongTop50,
                                            "Results Top25 Baggage" to topTicketsMetrics?.amongTop25,
                                            "Results Express Filters" to data.expressFiltersList,
                                            "Results Tips" to data.tipCardsList
                                        )
                                    )

                                    // Later putAll calls replace entries with the same key, so
                                    // request source, network, test state and expected price
                                    // values win over earlier ones.
                                    putAll(searchStatistics.getRequestSourceParams())

                                    putAll(
                                        mapOf(
                                            "Error code" to data.networkErrorData.errorCode,
                                            "Network Error" to data.hasNetworkError,
                                            "Connection type" to when (data.networkErrorData.connectionType?.ordinal) {
                                                // The label comes from the enum constant's position,
                                                // not its name, so reordering that enum's constants
                                                // changes what is reported. A null connection type
                                                // gives "unknown".
                                                0 -> "Wi-Fi"
                                                1 -> "3g"
                                                else -> "unknown"
                                            },
                                            "Carrier" to data.networkErrorData.carrier,
                                            "Server headers" to data.networkErrorData.serverHeaders,
                                            "Device headers" to data.networkErrorData.deviceHeaders,
                                            "URL" to data.networkErrorData.url,
                                            "Exception name" to data.networkErrorData.exceptionName,
                                            "Exception message" to data.networkErrorData.exceptionMessage
                                        )
                                    )

                                    // Reports the current state of the DirectTicketsSchedule test
                                    // under "Test State".
                                    putAll(
                                        mapOf(
                                            "Test State" to searchStatistics.abTestRepository.getTestState(
                                                DirectTicketsSchedule
                                            ).stateName
                                        )
                                    )
                                    // The merged map goes through asStatisticParams; a null result
                                    // suppresses both events below.
                                    putAll(searchStatistics.getExpectedPriceParams())
                                }.let(searchStatistics::asStatisticParams)
                            }

                        // Both events are sent only when the converted params exist. SearchSuccess
                        // carries just the mapped search params, while the results event carries
                        // the full map.
                        params?.let {
                            searchStatistics.statisticsTracker.trackEvent(
                                StatisticsEvent.SearchSuccess, mappedSearchParams
                            )
                            // Each results event also applies an Increment operation to the
                            // FlightsResults property.
                            searchStatistics.statisticsTracker.trackEvent(
                                if (cachedResultsInfo != null) {
                                    StatisticsEvent.FlightsResultsCached }
                                else {
                                    StatisticsEvent.FlightsResults
                                },
                                it + searchStatistics.asStatisticParams(
                                    mapOf(
                                        "Cache Duration" to cachedResultsInfo?.cacheDuration
                                            ?.let { duration -> duration.seconds }
                                    )
                                ), StatisticsProperty.Operation.Increment(StatisticsProperty.FlightsResults)
                            )
                        }
                    }
                }, {
                    // Failures inside the callable, for example in repository reads, are only
                    // logged and no event is sent.
                    Timber.e(it)
                }
            )
    }

    /**
     * Sends one event directly, without the background job or searchStatsData, so it neither waits
     * for nor cancels a pending finish event. A null throwable reports a null exception name and
     * message.
     */
    fun sendSearchErrorEvent(errorCode: Int, throwable: Throwable?) {
        searchStatistics.statisticsTracker.trackEvent(
            StatisticsEvent.ErrorSearchFlights,
            searchStatistics.asStatisticParams(
                mapOf(
                    "Error code" to errorCode,
                    "Exception name" to throwable?.javaClass?.simpleName,
                    "Exception message" to throwable?.message
                )
            )
        )
    }

    /**
     * Labels reported in the "Results Tips", "Results Express Filters" and "Ads" lists. Changing a
     * value changes what those event parameters contain.
     */
    companion object {

        private const val STAT_HOTELS_PROMO = "hotels-promo"

        private const val STAT_AD_TICKET = "ticket"

        private const val STAT_FILTER_LAYOVER_OVERDAY = "filter-layover-overday"
        private const val STAT_FILTER_DIRECT_FLIGHTS = "filter-direct-flights"

        private const val STAT_ALTERNATIVE_ROUTE = "alternative-route"
        private const val STAT_ALTERNATIVE_DATES = "alternative-dates"
        private const val STAT_DIRECT_SCHEDULE = "direct_schedule"
        private const val STAT_DIRECT_TICKETS = "direct-dates"
        private const val STAT_METROPOLIS = "metropolis"
    }
}
