/*
 * Gives mutable tickets and proposals short calls that clear their badges or pin a candidate's
 * badge, each handing the receiver to the post-processing step of the matching name.
 */
package cyvatix.flights.search.engine.processing.result.processor

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.internal.processor.post.ClearProposalBadges
import cyvatix.flights.search.engine.processing.internal.processor.post.ClearTicketBadges
import cyvatix.flights.search.engine.processing.internal.processor.post.PinProposalBadge
import cyvatix.flights.search.engine.processing.internal.processor.post.PinTicketBadge

internal fun MutableTicket.clearBadges() = ClearTicketBadges(this)

internal fun MutableProposal.clearBadges() = ClearProposalBadges(this)

/**
 * Builds the pin step for the candidate first, then applies it to this ticket; the proposal
 * variant below works the same way.
 */
internal fun MutableTicket.pinTicketBadges(candidate: BadgeCandidate) = PinTicketBadge(candidate)(this)

internal fun MutableProposal.pinProposalBadges(candidate: BadgeCandidate) = PinProposalBadge(candidate)(this)
