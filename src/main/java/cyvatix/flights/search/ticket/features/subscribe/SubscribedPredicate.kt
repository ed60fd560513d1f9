/*
 * Passes the flag unchanged, so a filter keeps only subscribed results.
 */
package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.functions.Predicate

object SubscribedPredicate : Predicate<Boolean> {
  override fun test(isSubscribed: Boolean): Boolean = isSubscribed
}
