/*
 * Chooses the tip cards shown among search results: one alternative-trip suggestion, taken in
 * priority order from direct dates, cheaper routes and cheaper dates, and one hotels promo for the
 * destination city. Apart from cheaper routes, the checks run here against repositories and
 * helpers exposed by the delegate providers. Both cards are dropped when realtime search is
 * enabled.
 */
package ru.cyvatix.screen.results.tips

import cyvatix.common.util.isNotNullNorEmpty
import com.google.android.gms.internal.ads.SearchUtils
import org.threeten.bp.LocalDate
import ru.cyvatix.screen.results.tips.delegates.CheaperDatesSuggestionProvider
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider
import ru.cyvatix.screen.results.tips.delegates.DirectDatesSuggestionProvider
import ru.cyvatix.screen.results.tips.delegates.HotelsSearchSuggestionProvider
import ru.cyvatix.screen.results.tips.model.ResultsSuggestion

/**
 * Both suggestion properties are lazy, so each is computed on first read and cached, null
 * included, for the life of the instance; a changed search or realtime flag is not seen
 * afterwards.
 */
class HackedTipCardsProvider(
    private val cheaperDatesProvider: CheaperDatesSuggestionProvider,
    private val cheaperRoutesProvider: CheaperRoutesSuggestionProvider,
    private val directDatesProvider: DirectDatesSuggestionProvider,
    private val hotelsSuggestionProvider: HotelsSearchSuggestionProvider,
) {
    val alternativeTripViewModel: ResultsSuggestion? by lazy {
        // Direct dates are suggested for economy searches without direct tickets
        val directFlightsData = directDatesProvider.directFlightsRepository.directFlightsData
        val isEconomy = directDatesProvider.searchParamsRepository.get().tripClass == "Y"
        val directTicketsCount =
            if (isEconomy) directDatesProvider.searchMetricsRepository.directTicketsCountMetrics?.get() else null
        // Only economy searches with a known direct-tickets metric can show direct dates;
        // otherwise the count is null and this is false.
        val showDirectDates = if (directTicketsCount != null) {
            val hasDepartDates =
                directDatesProvider.directFlightsRepository.directFlightsData?.departDates.isNotNullNorEmpty()
            val hasReturnDates =
                directDatesProvider.directFlightsRepository.directFlightsData?.returnDates.isNotNullNorEmpty()
            val params = directDatesProvider.searchParamsRepository.get()
            // A return date exists only for multi-segment searches, taken from the last segment.
            val returnDate = params.segments.last().date.takeIf { params.segments.size > 1 }
            when {
                // Any direct ticket hides the suggestion; with zero, a one-way search needs depart
                // dates and a round trip needs both depart and return dates.
                directTicketsCount > 0 -> false
                returnDate == null -> hasDepartDates
                else -> hasDepartDates && hasReturnDates
            }
        } else {
            false
        }

        // Null departDates become an empty list; each later fallback runs only when the one before
        // gives null.
        val suggestion = directFlightsData.takeIf { showDirectDates }?.let {
            ResultsSuggestion.DirectDatesSuggestion(it.departDates ?: emptyList(), it.returnDates)
        }
            ?: cheaperRoutesProvider.getSuggestion()
            ?: run {
                val provider = cheaperDatesProvider
                if (provider.searchParamsRepository.get().tripClass != "Y") return@run null
                // LocalDate.parse uses the ISO date format and throws on any other segment date
                // string.
                val initialDeparture = LocalDate.parse(provider.searchParamsRepository.get().segments.first().date)
                val params = provider.searchParamsRepository.get()
                val initialReturn = params.segments.last().date
                    .takeIf { params.segments.size > 1 }
                    ?.let { LocalDate.parse(it) }
                val interactor = provider.alternativeFlightInteractor
                // Cheapest alternative flight whose dates differ from the searched ones
                val cheapestFlight = interactor.filterByLowestPrice(interactor.repository.cheaperDatesData)
                    .filterNot { flight ->
                        initialDeparture == flight.departDate &&
                            (initialReturn == null || initialReturn == flight.returnDate)
                    }
                    .minByOrNull { it.price }
                    ?: return@run null
                // Savings are the per-passenger cheapest price minus the flight's price, e.g.
                // 15000 and 12000 give 3000; no cheapest price gives null.
                provider.searchMetricsRepository.getCheapestTicketPrice()?.toLong()?.let { totalPrice ->
                    val perPassengerPrice = provider.priceCalculator.totalToPerPassenger(
                        totalPrice,
                        provider.searchParamsRepository.get().passengers.paidPassengersCount,
                        true
                    )
                    ResultsSuggestion.CheaperDatesSuggestion(
                        perPassengerPrice - cheapestFlight.price.toLong(),
                        cheapestFlight.departDate
                    )
                }
            }

        // Every provider above still runs. The result is only dropped afterwards, when
        // SearchUtils.isRealtimeSearchEnabled() returns true.
        if (SearchUtils.isRealtimeSearchEnabled()) null else suggestion
    }

    /**
     * Search type 1 gets no hotels promo; otherwise the first segment's destination is looked up
     * as a city, which needs coordinates, with a missing name sent as an empty string.
     */
    val hotelsPromoViewModel: ResultsSuggestion.HotelsSeacrhSuggestion? by lazy {
        val suggestion = if (hotelsSuggestionProvider.searchParamsRepository.get().type != 1) {
            val iata = hotelsSuggestionProvider.searchParamsRepository.get().segments.first().destination
            val city = hotelsSuggestionProvider.blockingPlacesRepository.getCityForIataSync(iata)
            city.coordinates?.let { coordinates ->
                ResultsSuggestion.HotelsSeacrhSuggestion(city.name ?: "", coordinates.latitude, coordinates.longitude)
            }
        } else {
            null
        }

        if (SearchUtils.isRealtimeSearchEnabled()) null else suggestion
    }

    /**
     * These positions start at -1 while firstSimpleTicketPosition starts at 0. The results view
     * model builder sets them anew on every update of the list.
     */
    var altTripPosition: Int = -1

    var hotelsPromoPosition: Int = -1

    var firstSimpleTicketPosition: Int = 0
}
