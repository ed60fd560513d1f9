/*
 * Exposes the subscribed ticket held by a ticket data provider. It also wraps the ticket's refresh
 * in a Completable that runs UpdateTicketDataAction.
 */
package cyvatix.flights.search.ticket.domain

import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SubscriptionTicketDataProvider
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import com.google.android.gms.internal.ads.GetSearchInfoUseCase
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter
import io.reactivex.Completable

class SubscriptionTicketInteractor(
  val ticketDataProvider: TicketDataProvider,
  val changeTicket: SubscriptionsLaunchRouter,
  val getSearchInfo: GetSearchInfoUseCase
) {

  /**
   * Casts on every read, so it throws ClassCastException unless the provider is a
   * SubscriptionTicketDataProvider.
   */
  val ticketSubscription: TicketSubscriptionDBData
    get() = (ticketDataProvider as SubscriptionTicketDataProvider).ticketSubscription

  /**
   * Reads through ticketSubscription, so it has the same provider-type requirement.
   */
  fun isTicketDisappearedFromResults() = ticketSubscription.isDisappearedFromResults

  /**
   * Refreshes the subscribed ticket when subscribed to; see UpdateTicketDataAction.
   */
  fun updateTicketData(): Completable = Completable.fromAction(UpdateTicketDataAction(this))
}
