/*
 * Serves data for a ticket stored as a subscription. Params, search id, ticket and time come from
 * the stored subscription record. Airlines and gates come from the subscriptions database handler,
 * and airports come from the current search repository.
 */
package ru.cyvatix.screen.agencies.provider

import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.screen.agencies.params.SubscriptionAgenciesInitialParams
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

class SubscriptionAgenciesDataProvider(
    initialParams: SubscriptionAgenciesInitialParams,
    private val subscriptionsDbHandler: SubscriptionsDBHandler,
    private val searchDataRepository: SearchDataRepository
) : AgenciesDataProvider {

    /**
     * Loaded once at construction; an unknown subscription id makes the constructor throw
     * IllegalStateException.
     */
    private val subscription: TicketSubscriptionDBData =
        checkNotNull(subscriptionsDbHandler.getTicket(initialParams.subscriptionId))

    /**
     * Falls back to an empty map when no search data is loaded, unlike airlines and gates, which
     * throw when they are absent.
     */
    override val airports: Map<String, AirportData>
        get() = searchDataRepository.searchData?.airports ?: emptyMap()

    override val airlines: Map<String, AirlineData>
        get() = checkNotNull(subscriptionsDbHandler.airlines)

    override val searchParams: SearchParams
        get() = subscription.searchParams

    override val searchId: String
        get() = subscription.searchId

    override val gatesInfo: Map<String, GateData>
        get() = checkNotNull(subscriptionsDbHandler.gates)

    /**
     * The sign is ignored, and the stored proposal is returned for any argument.
     */
    override fun getTicket(sign: String): Proposal {
        return subscription.proposal
    }

    /**
     * A stored time of zero means no completion time: 0L yields null, and any other value is
     * returned unchanged.
     */
    override val searchFinishedTimestamp: Long?
        get() = subscription.searchTime.takeIf { it != 0L }
}
