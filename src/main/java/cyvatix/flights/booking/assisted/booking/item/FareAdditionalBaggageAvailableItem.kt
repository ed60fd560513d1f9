/*
 * Shows a row that offers extra baggage, whose add button passes taps to the callback supplied by
 * the creator.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_fare_additional_baggage_available.*
import ru.bruimafia.officialtickets.R

class FareAdditionalBaggageAvailableItem(
    val onAddButtonClickListener: () -> Unit,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Only the add button is wired, not the whole row; the listener is set again on each bind
        // and replaces the previous one.
        viewHolder.addButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onAddButtonClickListener.invoke()
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_fare_additional_baggage_available
    }
}
