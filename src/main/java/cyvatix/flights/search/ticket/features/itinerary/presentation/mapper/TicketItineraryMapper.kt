/*
 * Gathers the flight, layover and segment-title mappers for injection; the title mapper is
 * private, and no mapping method is declared.
 */
package cyvatix.flights.search.ticket.features.itinerary.presentation.mapper

import dagger.Reusable
import javax.inject.Inject

@Reusable
class TicketItineraryMapper @Inject constructor(
    val flightMapper: TicketSegmentFlightMapper,
    val layoverMapper: TicketSegmentLayoverMapper,
    private val titleMapper: TicketSegmentTitleMapper,
) {

}
