/*
 * Describes a proposal whose properties can be reassigned during processing. As a data class, its
 * equals and copy cover all nine constructor fields, including fromMainAirline and tags, which are
 * not members of Proposal.
 */
package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Tariff
import cyvatix.flights.search.engine.model.tags.ProposalTag
import cyvatix.search.shared.modelids.GateId
import cyvatix.search.shared.modelids.ProposalId
import cyvatix.shared.price.Price

data class MutableProposal(
    override var id: ProposalId,
    override var gateId: GateId,
    override var originPrice: Price,
    override var unifiedPrice: Price,
    override var tariffs: Map<Any, Tariff>,
    override var weight: Double,
    var fromMainAirline: Boolean,
    override val badges: MutableList<Badge>,
    var tags: List<ProposalTag>
) : Proposal()
