/*
 * Adds a subscription for the current ticket. It copies ticket, search and price data from the
 * interactor into a subscription model and records a task. It then sends a subscribe request on
 * the IO scheduler, stores the response and reports the outcome to the task. run() only starts
 * that request and returns without waiting for it.
 */
package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.functions.Action
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers

import okio.getTimeUTC

import ru.cyvatix.repositories.subscriptions.StoreAddedTicketSubscription
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryAddTicketSubscription1
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryAddTicketSubscription2
import ru.cyvatix.api.subscriptions.params.subscribe.TicketSubscribeParams
import ru.cyvatix.subscriptions.model.AddTicketSubscriptionModel

class AddSubscriptionAction(private val interactor: TicketSubscribeInteractor) : Action {

  @Throws(Exception::class)
  override fun run() {
    val ticketSubscriptionsRepository = interactor.ticketSubscriptionsRepository
    val model = AddTicketSubscriptionModel.Builder().apply {
      airlines = interactor.ticketDataProvider.airlines()
      gates = interactor.ticketDataProvider.gatesInfo()
      proposal = interactor.ticketDataProvider.ticket
      proposalId = interactor.getTicket().sign
      // Throws IllegalArgumentException when the search info has no id, so the wrapping
      // Completable fails before any task or request is made.
      searchId = requireNotNull(interactor.getSearchInfo().id).origin
      searchParams = interactor.ticketDataProvider.searchParams()
      // Uses the search finish time when it is known, otherwise the current time in milliseconds.
      searchTime = interactor.getSearchInfo().finishTimestamp?.getTimeUTC() ?: System.currentTimeMillis()
      // Throws IllegalStateException when the search data repository holds no data.
      minPrice = checkNotNull(interactor.searchDataRepository.searchData).minPrice
    }.build()
    val source = interactor.source
    val screen = interactor.screen
    // The task is created before the request so that both the success and error consumers below
    // can update it.
    val task = ticketSubscriptionsRepository.subscriptionTasksRepository.createAndAddTask(1, model.proposalId, source, screen)
    val params = TicketSubscribeParams(
      ticketSubscriptionsRepository.deviceDataProvider.token,
      ticketSubscriptionsRepository.deviceDataProvider.marker,
      model.searchParams,
      model.proposal,
      model.minPrice
    )
    // The service response is passed to StoreAddedTicketSubscription, which must yield a Single; a
    // failure in the request or the store step reaches the error consumer.
    SingleFlatMap(
      ticketSubscriptionsRepository.subscriptionsService.subscribeToTicket(params),
      StoreAddedTicketSubscription(ticketSubscriptionsRepository, model)
    )
      .subscribeOn(Schedulers.io())
      .subscribe(
        TicketSubscriptionsRepositoryAddTicketSubscription1(ticketSubscriptionsRepository, model, task),
        TicketSubscriptionsRepositoryAddTicketSubscription2(ticketSubscriptionsRepository, task)
      )
  }
}
