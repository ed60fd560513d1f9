/*
 * Static warning row for a fare without baggage. bind fills nothing. Every instance passes the
 * same fixed id to Item, so Groupie's id-based identity check treats them as one row.
 */
package cyvatix.flights.booking.assisted.booking.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class FareWithoutBaggageWarningItem : Item(1653835860973L) {
  override fun getLayout(): Int {
    return R.layout.item_assisted_booking_fare_without_baggage_warning
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
  }

  companion object
}
