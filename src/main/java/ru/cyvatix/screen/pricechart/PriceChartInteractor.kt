/*
 * Serves the price chart screen: it fetches chart prices from the repository, totals the cached
 * prices for picked dates, checks whether a search can start and starts one through the search
 * dashboard. Both search actions wrap an inner Callable in a Completable, so their work runs only
 * when that Completable is subscribed, and any exception they throw becomes its error. The inner
 * callables read the outer class's searchParams. The search they start passes the total from
 * getTotalPrice as its expected minimum price.
 */
package ru.cyvatix.screen.pricechart

import cyvatix.flights.search.engine.model.SearchSign
import io.reactivex.Completable
import io.reactivex.Single
import java.net.ConnectException
import java.util.concurrent.Callable
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.repositories.pricecalendar.PriceChartRepository
import ru.cyvatix.repositories.pricecalendar.model.PriceChartData
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.toRequestParams
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.data.ExpectedMinPriceData
import ru.cyvatix.utils.SearchParamsUtils

class PriceChartInteractor(
     val params: PriceChartParams,
     val repository: PriceChartRepository,
    private val deviceDataProvider: DeviceDataProvider,
    private val blockingPlacesRepository: BlockingPlacesRepository,
    private val searchDashboard: SearchDashboard,
    private val searchParams: SearchParams,
) {

    /**
     * Sums the cached depart and return prices for the dates, looked up by ISO date keys
     * (yyyy-MM-dd). A return price is found under the depart date first, then the return date.
     * Returns 0 when nothing is cached for the request.
     */
    fun getTotalPrice(departureDate: LocalDate, returnDate: LocalDate?, isDirect: Boolean): Long {
        val localRepo = repository
        // Built the same way getPrices builds its request, so for the same isDirect the cache
        // lookup and getPrices use equal request parameters.
        val requestParams = params.toRequestParams(isDirect)
        // cached prices mapped to depart/return price maps
        val priceMap = localRepo.cache.get(requestParams)?.let { localRepo.priceMapMapper.map(it, !requestParams.oneWay) }

        var totalPrice = 0L
        if (priceMap != null) {
            val departKey = DateTimeFormatter.ISO_DATE.format(departureDate)
            val returnKey = returnDate?.let { DateTimeFormatter.ISO_DATE.format(returnDate) }

            val departPrice = priceMap.departPriceMap[departKey] ?: 0L
            // A null return date or a missing entry gives 0, so a one-way total is the depart
            // price alone.
            val returnPrice = returnKey?.let { priceMap.returnPriceMap[departKey]?.get(it) } ?: 0L

            // A round trip with either half unknown totals 0 rather than a partial price. Depart
            // 5000 with return 0 gives 0, while depart 5000 with return 3000 gives 8000.
            totalPrice = if (params.isRoundtrip && (departPrice <= 0L || returnPrice <= 0L)) {
                0L
            } else {
                departPrice + returnPrice
            }
        }
        return totalPrice
    }

    /** The city's name, or its code when the places database does not know it. */
    fun getCityName(iata: String): String =
        blockingPlacesRepository.getCityNameForIataSync(iata).ifBlank { iata }

    /** The chart's prices of the route, of direct flights only when [isDirect]. */
    fun getPrices(isDirect: Boolean): Single<PriceChartData> =
        repository.getPrices(params.toRequestParams(isDirect))

    /** Fails (see [CanStartNewSearchCallable]) when a search of the route cannot start now. */
    fun canStartNewSearch(): Completable = Completable.fromCallable(CanStartNewSearchCallable<Any>())

    /** Starts the search of the route for the dates picked on the chart. */
    fun startNewSearch(departureDate: LocalDate, returnDate: LocalDate?, isDirect: Boolean): Completable =
        Completable.fromCallable(StartNewSearchCallable<Any>(departureDate, returnDate, isDirect))

    /**
     * Throws ConnectException when the device is offline. Throws IllegalArgumentException when the
     * first segment, after generateSearchParamsWithMetropolyAreaIatas, has equal origin and
     * destination. Otherwise it returns normally and the Completable completes.
     */
    inner class CanStartNewSearchCallable<V> : Callable<Any> {
        override fun call() {
            if (!deviceDataProvider.isInternetAvailable()) {
                throw ConnectException("Connection is unavailable")
            }

            val searchParams = SearchParamsUtils.generateSearchParamsWithMetropolyAreaIatas(searchParams)
            // first() throws NoSuchElementException when there are no segments, and that also
            // fails the Completable.
            val segment = searchParams.segments.first()
            if (segment.origin == segment.destination) {
                throw IllegalArgumentException("Origin & departure IATAs are same")
            }
        }
    }

    /**
     * Builds new segments from the first segment's origin and destination with the picked dates,
     * then starts the search with them.
     */
    inner class StartNewSearchCallable<V>(
        private val departureDate: LocalDate,
        private val returnDate: LocalDate?,
        private val isDirect: Boolean
    ) : Callable<SearchSign?> {
        override fun call(): SearchSign? {
            val searchParams = searchParams
            val departDate = departureDate
            val returnDate = returnDate

            val firstSegment = searchParams.segments.first()
            val origin = firstSegment.origin
            val destination = searchParams.segments.first().destination

            val segments = mutableListOf<Segment>()
            segments.add(
                Segment().apply {
                    this.origin = origin
                    this.destination = destination
                    this.date = DateTimeFormatter.ISO_DATE.format(departDate)
                },
            )

            // A null return date makes a one-way search. Otherwise a second leg swaps origin and
            // destination.
            if (returnDate != null) {
                segments.add(
                    Segment().apply {
                        this.origin = destination
                        this.destination = origin
                        this.date = DateTimeFormatter.ISO_DATE.format(returnDate)
                    },
                )
            }

            val newSearchParams = SearchParams.Builder()
                .copyFromExistedSearchParams(searchParams)
                .segments(segments)
                .build()

            // The cached total for the same dates and isDirect is passed as the expected minimum
            // price, or 0.0 when nothing is cached.
            val signature = searchDashboard.startSearch(
                newSearchParams,
                SearchSource.PriceCalendar,
                ExpectedMinPriceData(getTotalPrice(departureDate, returnDate, isDirect).toDouble()),
                null,
                isDirect,
            )

            return signature
        }
    }
}
