package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.flights.search.engine.model.tags.TicketTag

/**
 * A ticket is unreliable when travel restrictions forbid one of its layovers or its direct route.
 */
class DetectIfTicketUnreliableUseCase {
    operator fun invoke(tags: List<TicketTag>): Boolean =
        TicketTag.RESTRICTION_FORBIDDEN_LAYOVER in tags || TicketTag.RESTRICTION_FORBIDDEN_DIRECT in tags
}
