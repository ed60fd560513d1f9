/*
 * View contract: the presenter sends one State whose items replace everything shown.
 */
package cyvatix.flights.booking.assisted.ticket

import cyvatix.flights.booking.assisted.ticket.model.TicketItem
import com.hannesdorfmann.mosby.mvp.MvpView

interface TicketMvpView : MvpView {

    fun bind(state: State)

    data class State(
        val items: List<TicketItem>
    )
}
