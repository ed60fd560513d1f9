package cyvatix.flights.search.ticket.domain

import io.reactivex.functions.Predicate

internal object AuthLoginPredicate : Predicate<Any> {
  // Lets through only a zero result code.
  override fun test(it: Any): Boolean {
    // A non-Int value throws ClassCastException instead of returning false.
    return (it as Int) == 0
  }
}
