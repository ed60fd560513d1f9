/*
 * Maps every subscriptions update event to Unit, keeping only the fact that one arrived.
 */
package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.functions.Function

import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateEvent

object SubscriptionUpdateEventToUnit : Function<SubscriptionsUpdateEvent, Unit> {
  override fun apply(value: SubscriptionsUpdateEvent) {
  }
}
