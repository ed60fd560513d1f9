/*
 * Sends analytics for the direct-flights schedule widget and offers helpers for counting and
 * describing its tickets. Every event goes through trackWith, which turns plain string keys into
 * custom statistics parameters.
 */
package ru.cyvatix.screen.results.stats

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.directtickets.domain.model.DirectTickets
import cyvatix.flights.search.directtickets.domain.model.DirectTicketsSchedule
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.domain.GetDirectTicketsUseCase

class ResultsDirectTicketsStatistics(
    private val statisticsTracker: StatisticsTracker,
     val searchResultsRepository: SearchResultsRepository,
     val getDirectTickets: GetDirectTicketsUseCase,
     val searchParamsRepository: SearchParamsRepository
) {
     /**
      * Built on first access and reused after that, so creating this object does not construct a
      * Gson instance.
      */
     val gson by lazy { Gson() }

    /**
     * The search id is read from the repository when the click is tracked, not when this object is
     * created. Flight counts left at their null defaults are still sent, with null values.
     */
    fun sendWidgetAirlineClick(
        airline: String,
        minPrice: Long,
        minPriceTicketSignature: String,
        departFlightsCount: Int? = null,
        returnFlightsCount: Int? = null,
        position: Int,
        airlinesCount: Int,
        isLayoverFlight: Boolean = false,
        isDifferentAirlinesFlight: Boolean = false,
        type: ServiceType
    ) {
        trackWith(
            StatisticsEvent.ScheduleWidgetAirlineClick,
            "Search Id" to searchResultsRepository.getSearchId(),
            "Airline" to airline,
            "Min Price" to minPrice,
            "Min Price Ticket Signature" to minPriceTicketSignature,
            "Depart Flights Count" to departFlightsCount,
            "Return Flights Count" to returnFlightsCount,
            "Position" to position,
            "Airlines Count" to airlinesCount,
            "Is Layover Flight" to isLayoverFlight,
            "Is Different Airlines Flight" to isDifferentAirlinesFlight,
            "service" to type.tag
        )
    }

     /**
      * A null carrier list gives an empty string, and joinToString separates entries with ", ", so
      * ["SU", "S7"] becomes "SU, S7".
      */
     fun carriers(item: DirectTickets.ExceptionItem): String {
        return item.carrierIatas.orEmpty().joinToString()
    }

    /**
     * The JSON names come from SerializedName, so departureTicketsCount is written as
     * depart_flights_count and returnTicketsCount as return_flights_count. Renaming a property
     * does not change the JSON.
     */
    data class Airline(
        @SerializedName("name") val name: String,
        @SerializedName("min_price") val minPrice: Long,
        @SerializedName("depart_flights_count") val departureTicketsCount: Int,
        @SerializedName("return_flights_count") val returnTicketsCount: Int,
    )

     /**
      * This counts distinct departure times, not tickets. Three tickets leaving at 10:00, 10:00
      * and 14:00 give 2.
      */
     fun getDepartureTicketsCount(schedule: DirectTicketsSchedule): Int {
        return schedule.tickets.distinctBy { it.departureTime }.size
    }

     /**
      * Tickets without a return time are skipped, so a one-way schedule gives 0. Repeated return
      * times count once.
      */
     fun getReturnTicketsCount(schedule: DirectTicketsSchedule): Int {
        return schedule.tickets.mapNotNull { it.returnTime }.distinct().size
    }

    // Tracks the event with each key wrapped as a custom statistics parameter
     fun trackWith(statisticsEvent: StatisticsEvent, vararg stubParams: Pair<String, Any?>) {
        // toMap keeps the last value for a repeated key, so a duplicated name sends only its later
        // value. Null values are passed on to the tracker unchanged.
        statisticsTracker.trackEvent(
            statisticsEvent,
            stubParams.toMap().mapKeys { StatisticsParam.CustomParam(it.key) }
        )
    }
}
