/*
 * Builds and applies airport filters for the departure, stopover and arrival roles. The Creator
 * records the airports each segment uses in each role, then turns them into AirportFilter children
 * sorted by airport name. The group fails a ticket's segments when a switched off child still
 * matches them. All record calls must come before create, since create reads only what was
 * recorded.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

/**
 * Airports of departure, stopover and arrival, each switched on at first. Segments pass when no
 * airport they use is switched off in its role.
 */
class AirportsFilterGroup(
    val departures: List<AirportFilter>,
    val stopovers: List<AirportFilter>,
    val arrivals: List<AirportFilter>,
) : InvertedFilterGroup<List<ProposalSegment>, AirportFilter>() {

    override val tag: String = "AirportsFilterGroup"

    /**
     * Worth offering only when some role has a choice between airports.
     */
    override val state: Filter.State =
        if (departures.size > 1 || stopovers.isNotEmpty() || arrivals.size > 1) Filter.State.AVAILABLE
        else Filter.State.NOT_AVAILABLE

    init {
        // Children keep this order, departures first, so one iata can appear up to three times,
        // once per role, each under its own tag.
        setChildFilters(departures + stopovers + arrivals)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    /**
     * An empty segment list passes: no child matches it, so the result is 1.0.
     */
    override fun match(item: List<ProposalSegment>): Double =
        if (childFilters.any { !it.isEnabled && it.match(item) != 0.0 }) 0.0 else 1.0

    class Creator(private val airports: Map<String, AirportData>) : FilterCreator<List<ProposalSegment>> {

        /**
         * Linked sets keep an airport once per role, in first-seen order, until create sorts the
         * filters by name.
         */
        private val departureIatas = linkedSetOf<String>()
        private val stopoverIatas = linkedSetOf<String>()
        private val arrivalIatas = linkedSetOf<String>()

        override fun record(data: List<ProposalSegment>) {
            data.forEach { segment ->
                departureIatas += AirportFilter.Role.DEPARTURE.airportsOf(segment)
                stopoverIatas += AirportFilter.Role.STOPOVER.airportsOf(segment)
                arrivalIatas += AirportFilter.Role.ARRIVAL.airportsOf(segment)
            }
        }

        override fun create(params: Map<String, String>?): AirportsFilterGroup =
            AirportsFilterGroup(
                departures = departureIatas.toFilters(AirportFilter.Role.DEPARTURE),
                stopovers = stopoverIatas.toFilters(AirportFilter.Role.STOPOVER),
                arrivals = arrivalIatas.toFilters(AirportFilter.Role.ARRIVAL),
            )

        /**
         * An iata with no entry in airports gets no filter, so it can never be switched off.
         */
        private fun Set<String>.toFilters(role: AirportFilter.Role): List<AirportFilter> =
            mapNotNull { iata -> airports[iata]?.let { AirportFilter(iata, it, role) } }
                .sortedBy { it.airport.name }
    }
}
