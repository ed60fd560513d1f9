/*
 * Returns every stored ticket subscription from the handler without taking the handler's lock.
 */
package ru.cyvatix.repositories.subscriptions

import java.util.concurrent.Callable

import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

class AllTicketsCallable(private val repository: TicketSubscriptionsRepository) : Callable<List<TicketSubscriptionDBData>> {

	override fun call(): List<TicketSubscriptionDBData> {
		return repository.subscriptionsDBHandler.allTickets
	}
}
