/*
 * A reusable injectable class with an empty constructor and no members.
 */
package cyvatix.flights.search.ticket.features.itinerary.presentation.mapper

import dagger.Reusable
import javax.inject.Inject

@Reusable
class TicketSegmentTitleMapper @Inject constructor(
)
