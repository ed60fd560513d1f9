package cyvatix.flights.search.filters.domain.v2

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.shared.places.LocationType

/**
 * Whether each segment of the ticket starts and ends at the searched airports, wherever an airport
 * (not a whole city) was searched.
 */
internal fun Ticket.usesSearchedAirports(searchSegments: List<Segment>): Boolean =
    segments.zip(searchSegments).all { (segment, searchSegment) ->
        (searchSegment.originType != LocationType.AIRPORT || segment.flights.first().origin == searchSegment.origin) &&
            (searchSegment.destinationType != LocationType.AIRPORT || segment.flights.last().destination == searchSegment.destination)
    }
