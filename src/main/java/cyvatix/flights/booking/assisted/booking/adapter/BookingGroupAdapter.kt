/*
 * Lays out the booking screen as a fixed sequence of ten Groupie items that the caller builds and
 * passes in. The adapter only adds them in init and exposes each one as a property, so code
 * holding the adapter reaches a row through its field rather than by its position.
 */
package cyvatix.flights.booking.assisted.booking.adapter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cyvatix.flights.booking.assisted.booking.item.BookButtonItem
import cyvatix.flights.booking.assisted.booking.item.ContactsFormItem
import cyvatix.flights.booking.assisted.booking.item.ContactsHeaderItem
import cyvatix.flights.booking.assisted.booking.item.FareHeaderItem
import cyvatix.flights.booking.assisted.booking.item.FareItem
import cyvatix.flights.booking.assisted.booking.item.GatePageRedirectItem
import cyvatix.flights.booking.assisted.booking.item.LoginItem
import cyvatix.flights.booking.assisted.booking.item.PassengersGroupItem
import cyvatix.flights.booking.assisted.booking.item.TicketItem
import cyvatix.flights.booking.assisted.passenger.item.PassengerHeaderItem

/**
 * The booking screen's rows, in screen order. The items are kept so later states can update them
 * in place instead of rebuilding the list.
 */
internal class BookingGroupAdapter(
    val ticketItem: TicketItem,
    val loginItem: LoginItem,
    val contactsHeaderItem: ContactsHeaderItem,
    val contactsFormItem: ContactsFormItem,
    val passengerHeaderItem: PassengerHeaderItem,
    val passengersGroupItem: PassengersGroupItem,
    val fareHeaderItem: FareHeaderItem,
    val fareItem: FareItem,
    val bookButtonItem: BookButtonItem,
    val gatePageRedirectItem: GatePageRedirectItem,
) : GroupAdapter<GroupieViewHolder>() {

    init {
        // The order of these add calls sets the rows from top to bottom; reordering them moves the
        // rows, and inserting a row here shifts the position of every later one.
        add(ticketItem)
        add(loginItem)
        add(contactsHeaderItem)
        add(contactsFormItem)
        add(passengerHeaderItem)
        add(passengersGroupItem)
        add(fareHeaderItem)
        add(fareItem)
        add(bookButtonItem)
        add(gatePageRedirectItem)
    }
}
