/*
 * Finishes a successful add-ticket request using the response and the stored row that
 * AddTicketMapper emits. It marks the proposal as a favourite, checks the task and sends the
 * statistics event. It then drops the task from the pending list and reports success on both the
 * event bus and the relay. Last, it publishes the stored ticket on addedTicketsRelay.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Consumer

import kotlin.Pair

import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.subscriptions.SubscriptionTask
import ru.cyvatix.subscriptions.model.AddTicketSubscriptionModel

class AddTicketSubscriptionSuccessConsumer(
	private val repository: TicketSubscriptionsRepository,
	private val model: AddTicketSubscriptionModel,
	private val task: SubscriptionTask
) : Consumer<Pair<ItemSubscriptionCreatedResponse, TicketSubscriptionDBData>> {

	override fun accept(pair: Pair<ItemSubscriptionCreatedResponse, TicketSubscriptionDBData>) {
		val response = pair.first
		val data = pair.second

		repository.searchDataRepository.setProposalIsInFavouritesFlag(
			model.proposalId,
			true
		)

		task.checked = true

		val subscriptionsStatistics = repository.subscriptionsStatistics
		subscriptionsStatistics.sendToStatisticsTicketAddedEvent(task, response)

		repository.subscriptionTasksRepository.subscriptionTasks.remove(task)
		repository.eventBus.post(SubscriptionTaskSucceedEvent(task))
		repository.relay.accept(SubscriptionTaskSucceedEvent(task))
		repository.addedTicketsRelay.accept(data)
	}
}
