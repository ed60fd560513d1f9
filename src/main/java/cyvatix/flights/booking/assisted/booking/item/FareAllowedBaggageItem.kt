/*
 * Renders one baggage allowance included in a fare as an icon, a title and a piece count. The icon
 * and the first word of the title come from the baggage type, and the rest of the title comes from
 * the allowance. The same allowance therefore reads differently for carry-on and for checked
 * baggage.
 */
package cyvatix.flights.booking.assisted.booking.item

import cyvatix.flights.booking.assisted.domain.model.BaggageAllowance
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.StringJoiner
import kotlinx.android.synthetic.main.item_assisted_booking_fare_allowed_baggage.*
import ru.cyvatix.core.R
import ru.cyvatix.lib.asString

class FareAllowedBaggageItem(
    val baggageType: BaggageType,
    val baggageAllowance: BaggageAllowance,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(baggageAllowance) {
            // Both when expressions over BaggageType are used as values, so adding a new enum
            // constant stops compilation until each of them gets a branch.
            viewHolder.iconView.setImageResource(
                when (baggageType) {
                    BaggageType.CARRY_ON_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_handbag_allowed_24dp
                    BaggageType.CHECKED_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_luggage_allowed_24dp
                },
            )

            viewHolder.titleView.text = StringJoiner(" ").apply {
                add(
                    viewHolder.itemView.resources.getString(
                        when (baggageType) {
                            BaggageType.CARRY_ON_BAGGAGE -> R.string.handbag
                            BaggageType.CHECKED_BAGGAGE -> R.string.baggage_start
                        },
                    ),
                )

                // Weight takes precedence over dimensions, and with neither the title is just the
                // type word; checked baggage with a weight gives the baggage string, a space, then
                // the formatted weight label.
                when {
                    weight != null -> {
                        val baggageWeightTitle = viewHolder.itemView.resources.getString(
                            R.string.baggage_weight,
                            weight,
                        )

                        add(baggageWeightTitle)
                    }

                    dimensions != null -> {
                        val baggageDimensionsSubtitle = dimensions.asString(viewHolder.itemView.resources)

                        add(baggageDimensionsSubtitle)
                    }
                }
            }.toString()

            // pieces is both the plural selector and the format argument, so a count of 2 picks
            // the plural form for 2 and also prints 2.
            viewHolder.subtitleView.text = viewHolder.itemView.resources.getQuantityString(
                R.plurals.baggage_count,
                pieces,
                pieces,
            )
        }
    }

    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_fare_allowed_baggage
    }
}
