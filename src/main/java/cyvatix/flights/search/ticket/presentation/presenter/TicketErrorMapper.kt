/*
 * Replaces any throwable with the single TicketError state, so a failed build reaches subscribers
 * as a value instead of an error signal.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.presentation.TicketViewState
import io.reactivex.functions.Function

internal object TicketErrorMapper : Function<Throwable, TicketViewState> {

    override fun apply(error: Throwable): TicketViewState {
        return TicketViewState.TicketError
    }
}
