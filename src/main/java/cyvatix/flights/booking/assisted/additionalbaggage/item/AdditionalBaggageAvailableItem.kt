/*
 * Renders one baggage option that can still be added, as a Groupie list row. The icon and title
 * label are chosen by baggage type. The title also gets the weight or, failing that, the
 * dimensions. The subtitle shows the piece count as a plural, and the add button is labelled with
 * the formatted price. A tap on the add button forwards to the callback from the owner, which
 * decides what adding means.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.util.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.StringJoiner
import kotlinx.android.synthetic.main.item_assisted_booking_additional_baggage_available.*
import ru.cyvatix.core.R
import ru.cyvatix.lib.asString

class AdditionalBaggageAvailableItem(
    val baggage: AdditionalBaggageItemModel,
    val onAddButtonClickListener: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        baggage.baggageInfo.run {
            val itemType = type
            val allowance = this.allowance
            val pieces = allowance.pieces
            val weight = allowance.weight
            val dimensions = allowance.dimensions

            viewHolder.apply {
                // This `when` is used as a value, so it must cover every BaggageType; a new enum
                // constant will fail to compile here and in the title label below.
                iconView.setImageResource(
                    when (itemType) {
                        BaggageType.CHECKED_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_luggage_24dp
                        BaggageType.CARRY_ON_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_handbag_24dp
                    }
                )

                titleView.text = StringJoiner(" ")
                    .add(
                        itemView.resources.getString(
                            when (itemType) {
                                BaggageType.CHECKED_BAGGAGE -> R.string.baggage_start
                                BaggageType.CARRY_ON_BAGGAGE -> R.string.handbag
                            }
                        )
                    )
                    .apply {
                        // Weight takes priority over dimensions. For example, weight 23 adds only
                        // the weight string built from 23, even if dimensions exist. When both are
                        // null, the title is just the type label.
                        if (weight != null) {
                            add(itemView.resources.getString(R.string.baggage_weight, weight))
                        } else if (dimensions != null) {
                            add(dimensions.asString(itemView.resources))
                        }
                    }
                    .toString()

                // pieces is passed twice: first to pick the plural form, then to fill the number
                // placeholder.
                subtitleView.text = itemView.resources.getQuantityString(
                    R.plurals.baggage_count,
                    pieces,
                    pieces
                )

                addButton.apply {
                    text = "+ " + baggage.price.format()
                    // setOnClickListener replaces any listener from an earlier bind, so a recycled
                    // row always calls this item's callback.
                    setOnClickListener(object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            onAddButtonClickListener()
                        }
                    })
                }
            }
        }
    }

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_additional_baggage_available
}
