/*
 * Ignores its Boolean input and returns a Completable that runs a new AddSubscriptionAction; in
 * subscribe() only false values reach it.
 */
package cyvatix.flights.search.ticket.features.subscribe

import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class AddSubscriptionMapper(private val interactor: TicketSubscribeInteractor) : Function<Boolean, Completable> {

  override fun apply(it: Boolean): Completable {
    return CompletableFromAction(AddSubscriptionAction(interactor))
  }
}
