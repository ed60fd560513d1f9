/*
 * An RxJava predicate for filtering stored subscriptions by ticket sign and search hash string.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Predicate
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

/**
 * Keeps the stored subscriptions of [ticket] in the search with [searchParams].
 */
class SameTicketAndSearchFilter(
    private val ticket: Proposal,
    private val searchParams: SearchParams
) : Predicate<TicketSubscriptionDBData> {

    /**
     * Both must hold: a subscription with the same ticket sign but another search's hash string is
     * left out.
     */
    override fun test(subscription: TicketSubscriptionDBData): Boolean =
        subscription.proposal.sign == ticket.sign &&
            subscription.searchParams.hashString == searchParams.hashString
}
