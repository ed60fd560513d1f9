/*
 * Inverts the flag so a filter lets through only not-subscribed results.
 */
package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.functions.Predicate

object NotSubscribedPredicate : Predicate<Boolean> {
  override fun test(isSubscribed: Boolean): Boolean = !isSubscribed
}
