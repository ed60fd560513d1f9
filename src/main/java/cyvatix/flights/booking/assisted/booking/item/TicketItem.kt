/*
 * Row showing one ticket. bind passes the current ticket to the layout's TicketView and makes the
 * whole row call itemClickListener through a MonkeySafeClickListener.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import cyvatix.flights.booking.assisted.booking.view.TicketView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class TicketItem(
  var ticket: TicketModel,
  val itemClickListener: () -> Unit
) : Item(1456535860973L) {

  override fun getLayout(): Int {
    return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_ticket
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    // The ticket is read at bind, so reassigning it takes effect only after rebinding.
    viewHolder.containerView.findViewById<TicketView>(R.id.ticketView)!!.bind(ticket)

    viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        itemClickListener()
      }
    })
  }

  companion object
}
