/*
 * Turns a created-subscription response into a Single that saves the model's gates and airlines,
 * stores the response's ticket, and emits the response paired with the stored row. All the
 * database work runs while holding the subscriptionsDBHandler lock, so it does not interleave with
 * other blocks that lock the same handler.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Function

import io.reactivex.Single

import kotlin.Pair

import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.subscriptions.model.AddTicketSubscriptionModel

class AddTicketMapper(
	private val repository: TicketSubscriptionsRepository,
	private val model: AddTicketSubscriptionModel
) : Function<ItemSubscriptionCreatedResponse, Single<Pair<ItemSubscriptionCreatedResponse, TicketSubscriptionDBData>>> {

	override fun apply(response: ItemSubscriptionCreatedResponse): Single<Pair<ItemSubscriptionCreatedResponse, TicketSubscriptionDBData>>? {
		// Nothing runs until the Single is subscribed, and any exception from the database calls
		// reaches the subscriber as an error.
		return Single.fromCallable {
			// Store gates and airlines, then update the existing ticket or create a new one
			val ticketData = synchronized(repository.subscriptionsDBHandler) {
				synchronized(repository.subscriptionsDBHandler) {
					repository.subscriptionsDBHandler.gatesModel.createOrUpdateAll(model.gates)
					repository.subscriptionsDBHandler.airlinesModel.createOrUpdateAll(model.airlines)
				}

				val ticket = response.info.ticket

				// When no row has this id, a fresh object is used. In either case updateData fills
				// it from the ticket and model before add writes it.
				var dbValue = repository.subscriptionsDBHandler.ticketsModel.getTicketById(ticket.id)

				if (dbValue == null) {
					dbValue = TicketSubscriptionDBData()
					dbValue.updateData(ticket, model)
				} else {
					dbValue.updateData(ticket, model)
				}

				repository.subscriptionsDBHandler.ticketsModel.add(dbValue)
				dbValue
			}
			Pair(response, ticketData)
		}
	}
}
