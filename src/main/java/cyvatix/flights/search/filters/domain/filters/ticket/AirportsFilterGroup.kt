/*
 * Builds and applies an airport filter for ticket segments. The Creator records each segment's
 * departure, stopover and arrival airport codes, and create turns the known codes into
 * AirportFilter children grouped by role. The group passes segments unless a switched-off child
 * matches them. It counts as enabled once any child is switched off.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

/**
 * Airports of departure, stopover and arrival, each switched on at first. Segments pass when every
 * airport they use is switched on in its role.
 */
class AirportsFilterGroup(
    val departures: List<AirportFilter>,
    val stopovers: List<AirportFilter>,
    val arrivals: List<AirportFilter>,
) : InvertedFilterGroup<List<TicketSegment>, AirportFilter>() {

    override val tag: String = "AirportsFilterGroup"

    /**
     * Worth offering only when some role has a choice between airports.
     */
    override val state: Filter.State =
        if (departures.size > 1 || stopovers.isNotEmpty() || arrivals.size > 1) Filter.State.AVAILABLE
        else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(departures + stopovers + arrivals)
    }

    /**
     * Enabled only when at least one airport is switched off; with every airport on, the group
     * filters nothing.
     */
    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: List<TicketSegment>): Double {
        val switchedOff = childFilters.filter { !it.isEnabled }
        // Example: with airport A switched off in the stopover role, segments that stop at A score
        // 1.0 on that child, so the group returns 0.0.
        return if (switchedOff.any { it.match(item) != 0.0 }) 0.0 else 1.0
    }

    class Creator(
        private val airports: Map<LocationIata, Airport>
    ) : FilterCreator<List<TicketSegment>> {

        /**
         * Linked sets drop duplicate codes and keep the order they were first seen in, though
         * create sorts them again by airport name.
         */
        private val departureIatas = linkedSetOf<LocationIata>()
        private val stopoverIatas = linkedSetOf<LocationIata>()
        private val arrivalIatas = linkedSetOf<LocationIata>()

        fun record(segments: List<TicketSegment>) {
            segments.forEach { segment ->
                departureIatas += AirportFilter.Role.DEPARTURE.airportsOf(segment)
                stopoverIatas += AirportFilter.Role.STOPOVER.airportsOf(segment)
                arrivalIatas += AirportFilter.Role.ARRIVAL.airportsOf(segment)
            }
        }

        override fun create(presets: Map<String, String>): AirportsFilterGroup =
            AirportsFilterGroup(
                departures = departureIatas.toFilters(AirportFilter.Role.DEPARTURE),
                stopovers = stopoverIatas.toFilters(AirportFilter.Role.STOPOVER),
                arrivals = arrivalIatas.toFilters(AirportFilter.Role.ARRIVAL),
            )

        /**
         * Codes missing from the airports map are skipped, and airports without a default name
         * sort as the empty string.
         */
        private fun Set<LocationIata>.toFilters(role: AirportFilter.Role): List<AirportFilter> =
            mapNotNull { iata -> airports[iata]?.let { AirportFilter(it, role) } }
                .sortedBy { it.airport.name.default.orEmpty() }
    }
}
