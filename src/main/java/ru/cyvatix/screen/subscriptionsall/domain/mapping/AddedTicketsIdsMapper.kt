/*
 * Wraps each stored ticket subscription record in a TicketEvent.Added, as an RxJava Function
 * usable in map operators.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import io.reactivex.functions.Function
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.TicketEvent

object AddedTicketsIdsMapper : Function<TicketSubscriptionDBData, TicketEvent.Added> {
    override fun apply(value: TicketSubscriptionDBData) = TicketEvent.Added(value)
}
