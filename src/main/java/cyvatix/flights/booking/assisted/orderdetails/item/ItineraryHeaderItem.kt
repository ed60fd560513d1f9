/*
 * Static header row for the itinerary section: it carries no data, and every bind sets the same
 * string resource into its single text view.
 */
package cyvatix.flights.booking.assisted.orderdetails.item

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class ItineraryHeaderItem : Item() {

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            containerView.findViewById<TextView>(R.id.textView)!!
                .setText(ru.cyvatix.core.R.string.assisted_booking_order_details_itinerary)
        }
    }
}
