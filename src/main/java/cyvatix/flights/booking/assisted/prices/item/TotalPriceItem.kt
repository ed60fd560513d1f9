/*
 * Renders the single total row that PriceGroupItem places first in its breakdown. It takes its
 * layout from the app module's resources and the price view id from the core module's, and writes
 * the formatted price.
 */
package cyvatix.flights.booking.assisted.prices.item

import android.widget.TextView
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.util.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class TotalPriceItem(val price: Price) : Item() {

    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_total_price
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.priceView)!!.text = price.format()
    }
}
