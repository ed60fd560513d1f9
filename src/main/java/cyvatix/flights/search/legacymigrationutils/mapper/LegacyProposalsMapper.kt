/*
 * Regroups a flat proposal list into legacy offers nested by gate and then by proposal id, both in
 * insertion-ordered LinkedHashMaps, setting currency, prices, url and weight on each offer along
 * with one fixed baggage value.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.search.engine.model.Proposal
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.ProposalBaggageInfo
import ru.cyvatix.core.search.`object`.ProposalSegmentBaggageInfo

class LegacyProposalsMapper(val proposalMapper: LegacyProposalMapper) {
    /**
     * groupBy keeps gates in first-seen order and keeps list order inside each group, and
     * associateBy keeps only the last proposal for a repeated id within a gate.
     */
    operator fun invoke(proposals: List<Proposal>): LinkedHashMap<String, LinkedHashMap<String, Offer>> = proposals
        .groupBy { proposal -> proposal.gateId }
        .mapKeys { (gateId, _) -> gateId.origin }
        .mapValuesTo(LinkedHashMap()) { (_, proposalsByGate) ->
            proposalsByGate
                .associateBy { proposal -> proposal.id.origin }
                .mapValuesTo(LinkedHashMap()) { (_, proposal) ->
                    Offer().apply {
                        setCurrency(proposal.originPrice.currency.code)
                        price = proposal.originPrice.value
                        unifiedPrice = proposal.unifiedPrice.value.toLong()
                        url = proposal.orderId.origin
                        // Baggage is always a default BaggageInfo plus two segment entries with
                        // null fields, whatever the proposal carries.
                        setBaggageInfo(ProposalBaggageInfo(
                            BaggageInfo.Builder().build(),
                            listOf(
                                ProposalSegmentBaggageInfo(null, null),
                                ProposalSegmentBaggageInfo(null, null)
                            )
                        ))
                        multiplier = proposal.weight
                    }
                }
        }
}
