/*
 * Shows a flight segment header row whose text is the departure and the arrival joined by a spaced
 * em dash.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.item

import cyvatix.flights.booking.assisted.additionalbaggage.model.SegmentInfoModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_additional_baggage_segment_header.*
import ru.bruimafia.officialtickets.R

class AdditionalBaggageSegmentHeaderItem(
    val segment: SegmentInfoModel
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.apply {
            // Both values are joined as given, so any formatting of the place names must already
            // be done in SegmentInfoModel.
            textView.text = segment.departure + " \u2014 " + segment.arrival
        }
    }

    override fun getLayout(): Int = R.layout.item_assisted_booking_additional_baggage_segment_header
}
