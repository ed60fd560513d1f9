package ru.cyvatix.utils.extentions

import org.threeten.bp.Duration
import ru.cyvatix.core.search.`object`.Proposal

/**
 * Returns, for each segment, the local departure and arrival timestamps of its flights.
 */
internal fun Proposal.flightsTimeBySegments(): List<List<List<Long?>>> = segments.map {
    // Each flight gives two entries, departure then arrival, and either may be null.
    it.flights.map { flight -> listOf(flight.localDepartureTimestamp, flight.localArrivalTimestamp) }
}

/**
 * With no layovers this returns Duration.ZERO.
 */
public fun Proposal.layoversLength(): Duration = allLayovers.fold(Duration.ZERO) { acc, i -> acc + i.duration }
