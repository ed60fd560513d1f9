/*
 * Renders one labelled price row, writing the model's label and formatted price into the row's two
 * text views on every bind.
 */
package cyvatix.flights.booking.assisted.prices.item

import android.widget.TextView
import cyvatix.flights.booking.assisted.util.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class PriceItem(val model: PriceItemModel) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_price
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A null label is shown as empty text.
        viewHolder.containerView.findViewById<TextView>(R.id.labelView)!!.text = model.label
        viewHolder.containerView.findViewById<TextView>(ru.cyvatix.core.R.id.priceView)!!.text = model.price.format()
    }
}
