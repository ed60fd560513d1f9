/*
 * Handles a failed add-ticket request. If the error means local subscriptions are out of sync with
 * the server, it refetches all subscriptions on the io scheduler and rewrites the database and the
 * subscribed proposal marks, then reports the task as succeeded. If the refetch fails, or the
 * error is of any other kind, it goes through onAddTicketError.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.subscriptions.SubscriptionTask

class AddTicketSubscriptionErrorConsumer(
	private val repository: TicketSubscriptionsRepository,
	private val task: SubscriptionTask
) : Consumer<Throwable> {

	override fun accept(error: Throwable) {
		if (repository.commonSubscriptionsRepository.subscriptionsNotSynchronizedWithServer(error)) {
			val single = repository
				.subscriptionsService
				.getSubscriptions(
					repository.deviceDataProvider.token,
					repository.deviceDataProvider.host,
					repository.appPreferences.currency.get()
				)
				.doOnSuccess { response ->
					repository.subscriptionsDBHandler.updateAllSubscriptions(response)
					repository.searchDataRepository.markSubscribedProposals(response)
				}
			// fromSingle drops the response, so the success branch only sees completion.
			Completable.fromSingle(single)
				.subscribeOn(Schedulers.io())
				.subscribe(
					{
						task.checked = true
						repository.eventBus.post(SubscriptionTaskSucceedEvent(task))
						repository.subscriptionTasksRepository.subscriptionTasks.remove(task)
						repository.relay.accept(SubscriptionTaskSucceedEvent(task))
					},
					{
						repository.onAddTicketError(it, task)
					}
				)
		} else {
			repository.onAddTicketError(error, task)
		}
	}
}
