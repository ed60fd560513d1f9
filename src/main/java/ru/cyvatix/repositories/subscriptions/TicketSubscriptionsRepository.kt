/*
 * Holds the shared dependencies and output streams for ticket subscriptions and runs the
 * unsubscribe flow. The add flow's helper classes reach its public fields. Each outcome is
 * reported twice, once posted on eventBus and once pushed to relay, and the task is removed from
 * the pending list on success or failure.
 */
package ru.cyvatix.repositories.subscriptions

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.preferences.AppPreferences

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.core.featureflags.FeatureFlagsRepository

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.cyvatix.BusProvider
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.api.subscriptions.params.SignatureParams
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskFailedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskTicketUnsubscribingStartedEvent
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.SubscriptionTask
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

import timber.log.Timber

class TicketSubscriptionsRepository(
	val appPreferences: AppPreferences,
	val eventBus: BusProvider,
	featureFlags: FeatureFlagsRepository,
	val commonSubscriptionsRepository: CommonSubscriptionsRepository,
	val deviceDataProvider: DeviceDataProvider,
	val searchDataRepository: SearchDataRepository,
	val subscriptionsDBHandler: SubscriptionsDBHandler,
	val subscriptionsService: SubscriptionsService,
	val subscriptionsStatistics: SubscriptionsStatistics,
	val subscriptionTasksRepository: SubscriptionTasksRepository
) {

	/**
	 * PublishRelay only delivers to current subscribers and never terminates.
	 */
	val relay = PublishRelay.create<BaseSubscriptionEvent>()

	val addedTicketsRelay: PublishRelay<TicketSubscriptionDBData> = PublishRelay.create()

	/**
	 * Failure path for adding a ticket: it unchecks the task, reports on both channels, drops the
	 * task and logs under a fixed tag.
	 */
	internal fun onAddTicketError(e: Throwable, task: SubscriptionTask) {
		task.checked = false
		eventBus.post(SubscriptionTaskFailedEvent(task, e))
		subscriptionTasksRepository.subscriptionTasks.remove(task)
		relay.accept(SubscriptionTaskFailedEvent(task, e))

		Timber.tag("Subscribe to ticket").e(e)
	}

	/**
	 * Registers a pending task, passing 2 to createAndAddTask, and announces the start. It then
	 * calls the server on the io scheduler and returns the Disposable to the caller.
	 */
	fun removeTicket(ticket: TicketSubscriptionDBData, source: String, referenceScreen: String): Disposable {
		val task = subscriptionTasksRepository.createAndAddTask(
			2,
			ticket.ticketId,
			source,
			referenceScreen
		)
		relay.accept(SubscriptionTaskTicketUnsubscribingStartedEvent(task))

		return subscriptionsService
			.removeTicketSubscriptionV6(
				deviceDataProvider.token,
				ticket.ticketId,
				SignatureParams(deviceDataProvider.token)
			)
			.onErrorResumeNext { error ->
				// A 404 counts as success, so the ticket is still deleted from the database.
				if (error is HttpException && error.code() == 404) Completable.complete() else Completable.error(error)
			}
			.doOnComplete {
				// The row is deleted only after the server call completes or returns 404. A
				// DatabaseException here is logged, and the flow still reports success.
				synchronized(subscriptionsDBHandler) {
					try {
						subscriptionsDBHandler.ticketsModel.deleteById(ticket.ticketId)
					} catch (e: DatabaseException) {
						Timber.e(e)
					}
				}
			}
			.subscribeOn(Schedulers.io())
			.subscribe({
						   searchDataRepository.setProposalIsInFavouritesFlag(ticket.proposal.sign, false)

						   task.checked = false
						   eventBus.post(SubscriptionTaskSucceedEvent(task))
						   subscriptionTasksRepository.subscriptionTasks.remove(task)
						   relay.accept(SubscriptionTaskSucceedEvent(task))

						   subscriptionsStatistics.sendRemoveTicketStatisticsEvent(
							   task,
							   ticket.searchParams,
							   ticket.proposal.purePrice,
							   true,
							   true
						   )
					   },
					   { error ->
						   task.checked = true
						   // The task was set back to checked, the opposite of the success path,
						   // before the failure is reported.
						   eventBus.post(SubscriptionTaskFailedEvent(task, error))
						   subscriptionTasksRepository.subscriptionTasks.remove(task)
						   relay.accept(SubscriptionTaskFailedEvent(task, error))

						   Timber.tag("Unsubscribe from ticket").e(error)
					   })
	}
}
