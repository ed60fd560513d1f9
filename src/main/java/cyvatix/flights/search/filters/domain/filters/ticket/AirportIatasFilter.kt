package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.shared.places.LocationType

/**
 * With strict iatas (results for the searched airports only, not the whole city), passes only
 * tickets that start and end each segment at the airports searched for. Never offered to the user.
 */
class AirportIatasFilter(
    private val searchSegments: List<Segment>,
    iatasStrict: Boolean,
) : SerializableFilterWithoutParams<Ticket>() {

    override val tag: String = "AirportIatasFilter"

    override var state: Filter.State = if (iatasStrict) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        params = iatasStrict
    }

    override fun match(item: Ticket): Double {
        val matches = item.segments.zip(searchSegments).all { (segment, searchSegment) ->
            val originMatches = searchSegment.originType != LocationType.AIRPORT ||
                segment.flights.first().origin == searchSegment.origin
            val destinationMatches = searchSegment.destinationType != LocationType.AIRPORT ||
                segment.flights.last().destination == searchSegment.destination
            originMatches && destinationMatches
        }
        return if (matches) 1.0 else 0.0
    }
}
