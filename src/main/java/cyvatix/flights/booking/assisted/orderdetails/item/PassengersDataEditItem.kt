/*
 * Row with no data that forwards taps to the callback it was built with; PassengersDataItem
 * appends it last in its nested list.
 */
package cyvatix.flights.booking.assisted.orderdetails.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class PassengersDataEditItem(
    val itemClickListener: () -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.item_assisted_booking_passengers_data_edit

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            // The listener is reset on each bind so a recycled row calls the current item's
            // callback.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    itemClickListener()
                }
            })
        }
    }
}
