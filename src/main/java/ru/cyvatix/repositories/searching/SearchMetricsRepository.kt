package ru.cyvatix.repositories.searching

import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.search.SearchMetrics

/**
 * Figures about the last search's results that tips, badges and statistics use: the cheapest
 * price, the share of offers with known baggage, and how many tickets are direct, have a
 * sightseeing layover or, among the best rated, include baggage. Computed by calculateMetrics.
 */
class SearchMetricsRepository(
    private val sightseeingLayoverChecker: SightseeingLayoverChecker,
    private val searchParamsRepository: SearchParamsRepositoryV1Impl,
) {

    @Volatile
    var directTicketsCountMetrics: SearchMetric<Int>? = null
        private set

    @Volatile
    var sightseeingTicketsCountMetrics: SearchMetric<Int>? = null
        private set

    @Volatile
    var popularBaggageTicketsCountMetrics: SearchMetric<PopularBaggageTicketsCount>? = null
        private set

    @Volatile
    private var cheapestTicketPrice: Long? = null

    @Volatile
    private var baggageInfoCoverage: Float? = null

    private val searchMetrics = HashMap<String, SearchMetrics>()

    fun calculateMetrics(searchData: SearchData) {
        val proposals = searchData.proposals
        cheapestTicketPrice = proposals.minOfOrNull { it.price }?.takeIf { it != Long.MAX_VALUE }

        val offers: List<Offer> = proposals.flatMap { it.availableOffers }
        baggageInfoCoverage = if (offers.isEmpty()) {
            null
        } else {
            offers.count { offer ->
                offer.minBaggageInfo?.bagsType.let { it != null && it != BaggageInfo.Type.NO_BAGGAGE_INFO }
            }.toFloat() / offers.size
        }

        directTicketsCountMetrics = SearchMetric(proposals.count { it.isDirect })

        val departureCountry = searchParamsRepository.departureCountry
        sightseeingTicketsCountMetrics = SearchMetric(
            proposals.count { sightseeingLayoverChecker.hasSightseeingLayover(it.allLayovers, departureCountry) }
        )

        val byRating = proposals.sortedByDescending { it.rating }
        popularBaggageTicketsCountMetrics = SearchMetric(
            PopularBaggageTicketsCount(
                amongTop50 = byRating.take(50).count { it.baggageOffer != null },
                amongTop25 = byRating.take(25).count { it.baggageOffer != null },
            )
        )
    }

    /**
     * Total price of the cheapest ticket of the last results; null without results.
     */
    fun getCheapestTicketPrice(): Long? = cheapestTicketPrice

    /**
     * Share (0..1) of the offers whose baggage allowance is known; null without offers.
     */
    fun getBaggageInfoCoverage(): Float? = baggageInfoCoverage

    /**
     * Keeps what identifies the search made with params, by the params' hash.
     */
    fun set(params: SearchParams, metrics: SearchMetrics) {
        synchronized(searchMetrics) {
            searchMetrics[params.hashString] = metrics
        }
    }
}
