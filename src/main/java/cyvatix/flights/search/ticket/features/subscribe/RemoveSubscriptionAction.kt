/*
 * Removes the current ticket's stored subscriptions. It loads all stored ticket subscriptions,
 * flattens them into single items, keeps those whose ticket and search params match the current
 * ones, and unsubscribes each. The work runs on the IO scheduler after run() has returned.
 */
package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableFlattenIterable
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.repositories.subscriptions.LoadStoredTicketSubscriptions
import ru.cyvatix.repositories.subscriptions.FlattenTicketSubscriptions
import ru.cyvatix.repositories.subscriptions.SameTicketAndSearchFilter
import ru.cyvatix.repositories.subscriptions.UnsubscribeStoredTicket
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsLookupErrorLogger

class RemoveSubscriptionAction(private val interactor: TicketSubscribeInteractor) : Action {

  @Throws(Exception::class)
  override fun run() {
    val ticketSubscriptionsRepository = interactor.ticketSubscriptionsRepository
    val ticket = interactor.ticketDataProvider.ticket
    val searchParams = interactor.ticketDataProvider.searchParams()
    val source = interactor.source
    val screen = interactor.screen
    // Stored subscriptions matching the ticket and search params are removed in the background
    val callable = ObservableFromCallable(LoadStoredTicketSubscriptions(ticketSubscriptionsRepository))
    // Each loaded subscription becomes its own emission, so several matching subscriptions are
    // each unsubscribed separately.
    val iterable = ObservableFlattenIterable(callable, FlattenTicketSubscriptions.INSTANCE)
    // With no match nothing is unsubscribed and the stream completes silently; errors in the chain
    // go to the logger, while the completion and subscription callbacks do nothing.
    ObservableFilter(iterable, SameTicketAndSearchFilter(ticket, searchParams))
      .subscribeOn(Schedulers.io())
      .subscribe(
        UnsubscribeStoredTicket(ticketSubscriptionsRepository, source, screen),
        TicketSubscriptionsLookupErrorLogger.INSTANCE,
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer()
      )
  }
}
