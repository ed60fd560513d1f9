package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.shared.places.Airport

/**
 * One airport in one role (where segments start, stop over or end). Switched off, tickets using
 * the airport in that role are left out.
 */
class AirportFilter(
    val airport: Airport,
    val role: Role,
) : SerializableFilterWithoutParams<List<TicketSegment>>() {

    val iata: String = airport.code.code

    override val tag: String = "AirportFilter_${role}_$iata"

    override fun match(item: List<TicketSegment>): Double =
        if (item.any { segment -> airport.code in role.airportsOf(segment) }) 1.0 else 0.0

    enum class Role {
        DEPARTURE,
        STOPOVER,
        ARRIVAL;

        fun airportsOf(segment: TicketSegment) = when (this) {
            DEPARTURE -> listOf(segment.flights.first().origin)
            STOPOVER -> segment.flights.drop(1).map { it.origin } + segment.flights.dropLast(1).map { it.destination }
            ARRIVAL -> listOf(segment.flights.last().destination)
        }
    }
}
