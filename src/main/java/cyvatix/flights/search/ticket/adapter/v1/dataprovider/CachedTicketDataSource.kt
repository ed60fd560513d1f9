package cyvatix.flights.search.ticket.adapter.v1.dataprovider

import com.jakewharton.rxrelay2.BehaviorRelay
import ru.cyvatix.core.search.`object`.Proposal

/**
 * The ticket currently shown, kept while the ticket screen lives.
 */
class CachedTicketDataSource {
    val proposalRelay: BehaviorRelay<Proposal> = BehaviorRelay.create()

    /**
     * Null until a ticket is put into the relay.
     */
    fun get(): Proposal? = proposalRelay.value
}
