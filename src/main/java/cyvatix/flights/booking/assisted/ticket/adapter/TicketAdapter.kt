package cyvatix.flights.booking.assisted.ticket.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import cyvatix.flights.booking.assisted.ticket.adapter.delegate.TicketFlightDelegate
import cyvatix.flights.booking.assisted.ticket.adapter.delegate.TicketLayoverDelegate
import cyvatix.flights.booking.assisted.ticket.adapter.delegate.TicketTitleDelegate
import cyvatix.flights.booking.assisted.ticket.model.TicketItem

/**
 * Shows the ticket details: segment titles, flights and the layovers between them, each row
 * drawn by its delegate.
 */
internal class TicketAdapter : ListDelegationAdapter<List<TicketItem>>(
    TicketTitleDelegate(),
    TicketFlightDelegate(),
    TicketLayoverDelegate()
)
