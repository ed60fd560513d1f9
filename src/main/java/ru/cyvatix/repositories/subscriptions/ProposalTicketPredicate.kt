/*
 * Accepts a stored ticket when its proposalHash equals the id the proposal generates from the
 * search params' passengers, so the passengers are part of what is compared.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Predicate

import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

class ProposalTicketPredicate(
	private val proposal: Proposal,
	private val searchParams: SearchParams
) : Predicate<TicketSubscriptionDBData> {

	override fun test(ticket: TicketSubscriptionDBData): Boolean {
		return ticket.proposalHash == proposal.generateId(searchParams.getPassengers())
	}
}
