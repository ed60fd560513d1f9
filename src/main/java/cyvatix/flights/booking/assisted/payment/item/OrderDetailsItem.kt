/*
 * Renders a tappable order-details row that forwards taps to the lambda it was given, and
 * reattaches the listener on every bind.
 */
package cyvatix.flights.booking.assisted.payment.item

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

class OrderDetailsItem(
    private val itemClickListener: () -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.item_assisted_booking_order_details

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The lambda runs only from onSafeClick, so MonkeySafeClickListener decides which taps
        // reach the callback.
        viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                itemClickListener()
            }
        })
    }

}
