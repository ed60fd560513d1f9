/*
 * Renders the header row above the passenger list in a Groupie list, picking a singular or plural
 * title from passengersCount on each bind.
 */
package cyvatix.flights.booking.assisted.passenger.item

import cyvatix.common.ui.util.getString

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_assisted_booking_header.*

import ru.cyvatix.core.R

internal class PassengerHeaderItem(var passengersCount: Int) : Item() {
    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_header
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Only a count of exactly one gets the singular title; zero and every other count get the
        // plural one.
        viewHolder.textView.text = if (passengersCount == 1) {
            viewHolder.textView.getString(R.string.assisted_booking_passenger_data_title)
        } else {
            viewHolder.textView.getString(R.string.assisted_booking_passengers_data_title)
        }
    }
}
