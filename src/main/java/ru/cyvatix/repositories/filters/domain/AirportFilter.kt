/*
 * Scores a ticket's segments against one airport in one role: airportsOf takes, for each segment,
 * the first flight's departure, the last flight's arrival or the connection airports, and match
 * gives 1.0 when any segment uses the airport in that role.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.ProposalSegment

/**
 * One airport in one role (where segments start, stop over or end). Switched off, tickets using
 * the airport in that role are left out.
 */
class AirportFilter(
    val iata: String,
    val airport: AirportData,
    val role: Role
) : SerializableFilterWithoutParams<List<ProposalSegment>>() {

    override val tag: String = "AirportFilter_${role}_$iata"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: List<ProposalSegment>): Double =
        if (item.any { segment -> iata in role.airportsOf(segment) }) 1.0 else 0.0

    enum class Role {
        DEPARTURE,
        STOPOVER,
        ARRIVAL;

        fun airportsOf(segment: ProposalSegment): List<String> {
            val flights = segment.flights
            if (flights.isEmpty()) return emptyList()
            return when (this) {
                DEPARTURE -> listOf(flights.first().departure)
                // Both ends of each connection are listed: flights A→B and B→C give [B, B]. A
                // single flight gives an empty list.
                STOPOVER -> flights.drop(1).map { it.departure } + flights.dropLast(1).map { it.arrival }
                ARRIVAL -> listOf(flights.last().arrival)
            }
        }
    }
}
