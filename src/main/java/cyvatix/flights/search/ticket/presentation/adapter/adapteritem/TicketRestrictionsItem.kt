/*
 * Adapter item listing travel restrictions for the ticket.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

import cyvatix.shared.travelrestrictions.informerview.RestrictionViewState

data class TicketRestrictionsItem(
    val restrictions: List<RestrictionViewState>,
) : TicketItem {

    /**
     * True when any restriction is FORBIDDEN; an empty list gives false.
     */
    fun hasForbidden(): Boolean =
        restrictions.any { it.type == RestrictionViewState.Type.FORBIDDEN }
}
