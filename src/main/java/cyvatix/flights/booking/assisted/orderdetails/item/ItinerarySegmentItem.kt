/*
 * Row for one flight segment, made of a formatted date line and a route line built from the
 * segment's origin, times and destination.
 */
package cyvatix.flights.booking.assisted.orderdetails.item

import android.widget.TextView
import cyvatix.common.date.DateFormatter
import cyvatix.flights.booking.assisted.orderdetails.model.ItineraryModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R
import cyvatix.profile.format

class ItinerarySegmentItem(
    val segment: ItineraryModel.Segment,
) : Item() {

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_itinerary_segment

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            val dateView = containerView.findViewById<TextView>(R.id.dateView)!!
            // A null date sets empty text, which clears anything a recycled row showed before.
            dateView.text = segment.date?.format(DateFormatter("d MMM yyyy", dateView.resources)).orEmpty()
            // For origin MOW, times 10:00 and 12:30 and destination LED, the text is "MOW 10:00 —
            // 12:30 LED".
            containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.infoView)!!.text = buildString {
                append(segment.origin)
                append(' ')
                append(segment.departureTime)
                append(" — ")
                append(segment.arrivalTime)
                append(' ')
                append(segment.destination)
            }
        }
    }
}
