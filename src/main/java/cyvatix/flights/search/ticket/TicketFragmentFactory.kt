/*
 * Contract for building ticket screens from search params or a subscription id, and for
 * recognising a ticket fragment.
 */
package cyvatix.flights.search.ticket

import androidx.fragment.app.Fragment
import cyvatix.flights.search.ticket.params.TicketInitialParams
import ru.cyvatix.core.search.`object`.Proposal

interface TicketFragmentFactory {
    fun create(initialParams: TicketInitialParams, proposal: Proposal? = null): Fragment
    fun createSubscription(params: TicketInitialParams?, subscriptionId: String): Fragment
    fun isTicketFragment(fragment: Fragment?): Boolean
}
