package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableFlattenIterable
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryRemoveTicket1
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryRemoveTicket2
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryRemoveTicket3
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryRemoveTicket4
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryRemoveTicket5

/**
 * Removes every stored subscription matching the current ticket; run() returns before removal
 * finishes.
 */
class RemoveSubscriptionAction(private val interactor: TicketSubscribeInteractor) : Action {

  @Throws(Exception::class)
  override fun run() {
    val ticketSubscriptionsRepository = interactor.ticketSubscriptionsRepository
    val ticket = interactor.ticketDataProvider.ticket
    val searchParams = interactor.ticketDataProvider.searchParams()
    val source = interactor.source
    val screen = interactor.screen
    // Stored subscriptions matching the ticket and search params are removed in the background
    val callable = ObservableFromCallable(TicketSubscriptionsRepositoryRemoveTicket1(ticketSubscriptionsRepository))
    val iterable = ObservableFlattenIterable(callable, TicketSubscriptionsRepositoryRemoveTicket2.INSTANCE)
    ObservableFilter(iterable, TicketSubscriptionsRepositoryRemoveTicket3(ticket, searchParams))
      .subscribeOn(Schedulers.io())
      .subscribe(
        TicketSubscriptionsRepositoryRemoveTicket4(ticketSubscriptionsRepository, source, screen),
        TicketSubscriptionsRepositoryRemoveTicket5.INSTANCE,
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer()
      )
  }
}
