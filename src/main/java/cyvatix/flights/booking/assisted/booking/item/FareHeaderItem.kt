/*
 * Builds the fare header text from a fixed title and, when one is present, the formatted fare
 * name, joined by a single space.
 */
package cyvatix.flights.booking.assisted.booking.item

import cyvatix.common.ui.util.getString
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.StringJoiner
import kotlinx.android.synthetic.main.item_assisted_booking_header.*
import ru.cyvatix.core.R

class FareHeaderItem(var fareName: String) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.textView.text = StringJoiner(" ").apply {
            add(
                viewHolder.textView.getString(R.string.assisted_booking_fare_title),
            )

            // An empty fareName leaves only the title. Because fareName is mutable, a change to it
            // shows only after the next bind.
            if (fareName.isNotEmpty()) {
                val fareNameString = viewHolder.textView.getString(
                    R.string.assisted_booking_fare_name_format,
                    fareName,
                )
                add(fareNameString)
            }
        }.toString()
    }

    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_header
    }
}
