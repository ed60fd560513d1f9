package cyvatix.flights.search.engine.model.result.diff

import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.search.shared.modelids.ProposalId

/**
 * What a merge changed in one ticket: new proposals, changed flights and changed tags.
 */
class TicketDiff(
    val proposalsDiff: CollectionDiff<ProposalId>?,
    val flightsDiff: TypedCollectionDiff<FlightSign, FlightDiff>?,
    val tagsDiff: CollectionDiff<TicketTag>?,
) : Diff
