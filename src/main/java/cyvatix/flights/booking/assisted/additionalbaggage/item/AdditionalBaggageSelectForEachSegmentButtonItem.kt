/*
 * Shows a single button row that carries no data and only calls the supplied callback when tapped.
 * The owning screen decides what choosing baggage for each segment does.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_additional_baggage_select_for_each_segment_button.*
import ru.bruimafia.officialtickets.R

class AdditionalBaggageSelectForEachSegmentButtonItem(
    val buttonClickListener: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.run {
            selectBaggageForEachSegmentButton
                .setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        buttonClickListener()
                    }
                })
        }
    }

    override fun getLayout(): Int = R.layout.item_assisted_booking_additional_baggage_select_for_each_segment_button
}
