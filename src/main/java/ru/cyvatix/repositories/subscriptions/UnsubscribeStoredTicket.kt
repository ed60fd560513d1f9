package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

/**
 * Unsubscribes from a stored ticket subscription, for the statistics' [source] and [screen].
 */
class UnsubscribeStoredTicket(
    private val repository: TicketSubscriptionsRepository,
    private val source: String,
    private val screen: String
) : Consumer<TicketSubscriptionDBData> {

    override fun accept(subscription: TicketSubscriptionDBData) {
        repository.removeTicket(subscription, source, screen)
    }
}
