/*
 * Prepares ticket analytics parameters. prepareBaseTicketParams lays out a fixed set of keys taken
 * from TicketStatisticsParams. The asStatisticParams pair then wraps each string key in
 * StatisticsParam.CustomParam.
 */
package ru.cyvatix.screen.ticket.statistics

import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker

class TicketStatistics(
     val statisticsTracker: StatisticsTracker
) {

    @JvmName("asStatisticParamsExtension")
    fun <T> Map<String, T>.asStatisticParams(): Map<StatisticsParam, T> =
        asStatisticParams(this)

    /**
     * Only the keys change. Values, nulls included, are kept, and mapKeys keeps the entry order of
     * the source map.
     */
    fun <T> asStatisticParams(paramsMap: Map<String, T>): Map<StatisticsParam, T> =
        paramsMap.mapKeys { (key, _) -> StatisticsParam.CustomParam(key) }

    fun prepareBaseTicketParams(
        params: TicketStatisticsParams
    ): Map<StatisticsParam, Any?> {
        // Null fields stay in the map as null values rather than being dropped. Each key becomes a
        // CustomParam name as written, so renaming one changes the parameter the caller gets. For
        // example, baggage_available is filled from upSellAvailable.
        val map = mapOf<String, Any?>(
            "search_id" to params.searchId,
            "ticket_signature" to params.sign,
            "main_airline" to params.mainAirline,
            "airlines" to params.airlines,
            "ticket_position" to params.ticketPosition,
            "main_gate_id" to params.mainGateId,
            "gate_ids" to params.gateIds,
            "flights_count" to params.flightCount,
            "baggage_available" to params.upSellAvailable,
            "baggage_option" to params.baggageOption,
            "price" to params.price,
            "unified_price" to params.unifiedPrice,
            "second_unified_price" to params.secondUnifiedPrice,
            "currency" to params.currency,
            "flights_time" to params.flightsTimeBySegments,
            "layovers_count" to params.layoversCount,
            "layovers_length" to params.layoversLength,
            "ticket_badges" to params.bagdes,
            "ticket_tags" to params.tags,
            "ticket_raiting" to params.rating,
            "ticket_popularity" to params.popularity,
            "render_counter" to params.renderCounter,
            "is_search_expired" to params.isSearchResultsExpired,
            "service" to params.serviceName
        )
        // The receiver syntax selects the extension, which delegates to the member version.
        return map.asStatisticParams()
    }
}
