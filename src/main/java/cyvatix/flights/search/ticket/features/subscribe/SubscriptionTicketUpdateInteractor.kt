/*
 * Starts a refresh search for a subscribed ticket whose data is stale, first sending a statistics
 * event with the ticket price and the fixed ticket source and screen tags.
 */
package cyvatix.flights.search.ticket.features.subscribe

import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SubscriptionTicketDataProvider
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository

class SubscriptionTicketUpdateInteractor(
  val subscriptionsStatistics: SubscriptionsStatistics,
  val subscriptionsUpdateRepository: SubscriptionsUpdateRepository,
  val ticketDataProvider: TicketDataProvider
) {

  val source = "ticket"
  val screen = "ticket"

  fun updateSubscription() {
    // Throws ClassCastException unless the provider is a SubscriptionTicketDataProvider.
    val subscription = (ticketDataProvider as SubscriptionTicketDataProvider).ticketSubscription
    // Does nothing when the subscription is actual, a search is already running or the ticket has
    // disappeared from results.
    if (!subscription.isActual && !subscriptionsUpdateRepository.searching && !subscription.isDisappearedFromResults) {
      val ticket = ticketDataProvider.ticket
      val searchParams = ticketDataProvider.searchParams()
      subscriptionsStatistics.sendSubscriptionTicketUpdateStarted(searchParams, ticket.price, source, screen)
      subscriptionsUpdateRepository.startSearch(searchParams)
    }
  }
}
