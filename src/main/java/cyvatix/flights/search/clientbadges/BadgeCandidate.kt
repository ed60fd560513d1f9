/*
 * Holds a detector's result: an optional client badge paired either with a single proposal or with
 * a whole ticket that may also be null.
 */
package cyvatix.flights.search.clientbadges

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Ticket

sealed class BadgeCandidate(open val badge: Badge.Client?) {

    data class ProposalOnly(
        override val badge: Badge.Client?,
        val proposal: Proposal
    ) : BadgeCandidate(badge)

    data class FullTicket(
        override val badge: Badge.Client?,
        val ticket: Ticket?
    ) : BadgeCandidate(badge)
}
