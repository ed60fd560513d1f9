/*
 * Holds one ticket's search, airline, gate, price, timing and display values as an immutable data
 * class; only isSearchFinished, source and serviceName have defaults, all null, so every other
 * property must be passed when constructing it.
 */
package ru.cyvatix.screen.ticket.statistics

/**
 * As a data class, equality, hashCode and copy cover every constructor property; lists and maps
 * are kept as the references passed in.
 */
data class TicketStatisticsParams(
    val searchId: String?,
    val isSearchFinished: Boolean? = null,
    val sign: String,
    val mainAirline: String?,
    val airlines: List<String>?,
    val ticketPosition: Int,
    val mainGateId: String,
    val gateIds: List<String>,
    val flightCount: Int,
    val upSellAvailable: Boolean,
    val baggageOption: Map<String, Any?>?,
    val price: Long,
    val unifiedPrice: Long,
    val secondUnifiedPrice: Long?,
    val currency: String?,
    val flightsTimeBySegments: List<List<List<Long?>>>?,
    val layoversCount: Int,
    val layoversLength: Long,
    val bagdes: List<String>?,
    val tags: List<String>?,
    val rating: Float,
    val popularity: Double,
    val source: String? = null,
    val renderCounter: Int,
    val isSearchResultsExpired: Boolean,
    val serviceName: String? = null,
)
