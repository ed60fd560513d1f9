/*
 * Discards an integer value, turning each emission into Unit.
 */
package cyvatix.flights.search.ticket.domain

import io.reactivex.functions.Function

internal object AuthLoginMapper : Function<Int, Unit> {
  override fun apply(it: Int) {}
}
