/*
 * Singleton row that only inflates a divider layout, so the same object can be added wherever a
 * divider is needed.
 */
package cyvatix.flights.booking.assisted.booking.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

object TicketDividerItem : Item() {
  override fun getLayout() = R.layout.item_assisted_booking_ticket_divider

  override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
