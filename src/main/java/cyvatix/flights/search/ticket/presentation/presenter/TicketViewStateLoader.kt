/*
 * Turns each trigger into a fresh one-shot build of the ticket state, run on the io scheduler,
 * with any failure mapped to the error state.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.presentation.TicketViewState
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

internal class TicketViewStateLoader(
    private val presenter: TicketPresenter,
) : Function<Unit, Single<TicketViewState>> {

    override fun apply(item: Unit): Single<TicketViewState> {
        // The callable, including its blocking subscription check, runs on io, and a thrown
        // exception becomes TicketError for this load only.
        return SingleFromCallable(TicketContentBuilder(presenter))
            .onErrorReturn(TicketErrorMapper)
            .subscribeOn(Schedulers.io())
    }
}
