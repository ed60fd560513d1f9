package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.flights.search.engine.model.tags.TicketTag

/**
 * A ticket is uncertain when it is not known whether one of its layovers is allowed.
 */
class DetectIfTicketUncertainUseCase {
    operator fun invoke(tags: List<TicketTag>): Boolean = TicketTag.RESTRICTION_UNCERTAIN_LAYOVER in tags
}
