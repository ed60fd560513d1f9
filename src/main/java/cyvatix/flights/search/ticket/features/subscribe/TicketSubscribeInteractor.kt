/*
 * Holds the repositories, use cases and ticket data that the subscribe and unsubscribe actions
 * read, and exposes the subscription check and the subscribe flow. subscribe() chains the
 * conditions check, the existing-subscription lookup and AddSubscriptionAction, passing this
 * interactor to each step. When the ticket is already subscribed, the filter leaves the result
 * empty and the flow completes without adding anything. source and screen are fixed tags handed to
 * subscription tasks and unsubscribe calls.
 */
package cyvatix.flights.search.ticket.features.subscribe

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.GetSearchInfoUseCase

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleFromCallable

import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepositoryHasTicketSubscription1

class TicketSubscribeInteractor(
  val commonSubscriptionsRepository: CommonSubscriptionsRepository,
  val ticketDataProvider: TicketDataProvider,
  val ticketSubscriptionsRepository: TicketSubscriptionsRepository,
  val searchDataRepository: SearchDataRepository,
  val subscriptionAvailabilityInteractor: SubscriptionAvailabilityInteractor,
  val subscriptionTasksRepository: SubscriptionTasksRepository,
  val getTicket: zzael,
  val getSearchInfo: GetSearchInfoUseCase,
) {

  val source = "ticket"
  val screen = "ticket"

  fun isSubscribed(): Single<Boolean> {
    // The hash is built at once from the ticket and the passenger data of the search params, so
    // subscribe() computes it when called, before the condition checks run.
    val proposalHash = ticketDataProvider.ticket.generateId(ticketDataProvider.searchParams().passengers)
    // The lookup runs when the Single is subscribed, not when this is called.
    return SingleFromCallable(TicketSubscriptionsRepositoryHasTicketSubscription1(ticketSubscriptionsRepository, proposalHash))
  }

  /**
   * Checks that subscribing is possible, then adds the subscription unless the ticket already has
   * one.
   */
  fun subscribe(): Completable =
    CompletableFromAction(SubscribeConditionsAction(this))
      .andThen(isSubscribed())
      .filter(NotSubscribedPredicate)
      .flatMapCompletable(AddSubscriptionMapper(this))
}
