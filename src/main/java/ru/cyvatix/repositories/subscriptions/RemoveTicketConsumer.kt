/*
 * Starts an unsubscribe for each ticket it receives by calling removeTicket with its fixed source
 * and screen. The Disposable returned by that call is dropped.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Consumer

import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

class RemoveTicketConsumer(
	private val repository: TicketSubscriptionsRepository,
	private val source: String,
	private val referenceScreen: String
) : Consumer<TicketSubscriptionDBData> {

	override fun accept(ticket: TicketSubscriptionDBData) {
		repository.removeTicket(ticket, source, referenceScreen)
	}
}
