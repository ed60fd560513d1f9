/*
 * Holds the inputs for starting a search: optional search parameters and source, plus sets of
 * features, gate ids and ticket signs. It has value equality and hashing over all five fields.
 */
package cyvatix.flights.search.engine.model.request

import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.search.shared.modelids.GateId
import cyvatix.search.shared.modelids.TicketSign

class SearchStartParams(
    val searchParams: SearchParams?,
    val source: Source?,
    val searchFeatures: Set<SearchFeature>,
    val gates: Set<GateId>,
    val tickets: Set<TicketSign>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SearchStartParams) return false

        // Both nullable fields use ==, so two nulls count as equal; the sets below are compared by
        // content, not by order.
        if (searchParams != other.searchParams) return false
        if (source != other.source) return false
        if (searchFeatures != other.searchFeatures) return false
        if (gates != other.gates) return false
        if (tickets != other.tickets) return false

        return true
    }

    override fun hashCode(): Int {
        // A null searchParams or source contributes 0, so the first step then starts the running
        // value at 0.
        var result = searchParams.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + searchFeatures.hashCode()
        result = 31 * result + gates.hashCode()
        result = 31 * result + tickets.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchStartParams(searchParams=$searchParams, source=$source, searchFeatures=$searchFeatures, gates=$gates, tickets=$tickets)"
    }
}
