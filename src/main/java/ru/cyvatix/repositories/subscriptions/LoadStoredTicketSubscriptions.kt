package ru.cyvatix.repositories.subscriptions

import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import java.util.concurrent.Callable

/**
 * The stored ticket subscriptions, to find the ones of the ticket being unsubscribed.
 */
class LoadStoredTicketSubscriptions(
    private val repository: TicketSubscriptionsRepository
) : Callable<List<TicketSubscriptionDBData>> {

    override fun call(): List<TicketSubscriptionDBData> =
        synchronized(repository.subscriptionsDBHandler) {
            repository.subscriptionsDBHandler.allTickets.orEmpty()
        }
}
