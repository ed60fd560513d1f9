/*
 * Exposes an injected TransferHintMapper as a public property, and declares no methods of its own.
 */
package cyvatix.flights.search.ticket.features.itinerary.presentation.mapper

import cyvatix.flights.search.ticket.presentation.mapper.TransferHintMapper
import dagger.Reusable
import javax.inject.Inject

@Reusable
class TicketSegmentLayoverMapper @Inject constructor(
    val transferHintMapper: TransferHintMapper
) {

}
