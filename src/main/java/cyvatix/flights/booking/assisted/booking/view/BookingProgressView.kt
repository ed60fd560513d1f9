/*
 * Compound view that inflates the assisted booking progress layout into itself; bind shows a
 * message above a TicketView filled from the given ticket.
 */
package cyvatix.flights.booking.assisted.booking.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import ru.bruimafia.officialtickets.R

class BookingProgressView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_assisted_booking_progress, this)
    }

    /**
     * A null text is set as it is, while the !! assertions make bind throw if the inflated layout
     * lacks either child view.
     */
    fun bind(text: String?, ticket: TicketModel) {
        findViewById<TextView>(ru.cyvatix.core.R.id.textView)!!.text = text
        findViewById<TicketView>(ru.cyvatix.core.R.id.ticketView)!!.bind(ticket)
    }
}
