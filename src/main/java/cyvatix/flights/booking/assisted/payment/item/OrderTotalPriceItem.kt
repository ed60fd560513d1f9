/*
 * Keeps either a Price or a String in one untyped field and branches on its runtime type both when
 * picking the layout and when binding, so the two branches must stay in step.
 */
package cyvatix.flights.booking.assisted.payment.item

import android.widget.TextView

import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.util.format

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.bruimafia.officialtickets.R

// Shows either a formatted total price or a plain title, depending on the constructor used.
class OrderTotalPriceItem : Item {

    constructor(totalPrice: Price) {
        this.data = totalPrice
    }

    constructor(title: String) {
        this.data = title
    }

    private val data: Any

    /**
     * Any value that is not a Price picks the header layout, and given the two constructors that
     * value can only be a String.
     */
    override fun getLayout(): Int = if (data is Price) {
        R.layout.item_assisted_booking_order_total_price
    } else {
        R.layout.item_restrictions_detail_header
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val data = this.data
        // There is no else branch, so a value of any type other than Price or String would
        // silently bind nothing.
        when {
            data is Price -> viewHolder.containerView.findViewById<TextView>(R.id.totalPriceView)!!.text = data.format()
            data is String -> viewHolder.containerView.findViewById<TextView>(ru.cyvatix.core.R.id.titleTextView)!!.text = data
        }
    }
}
