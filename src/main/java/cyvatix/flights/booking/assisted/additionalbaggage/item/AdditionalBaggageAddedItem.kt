/*
 * Renders one already-added baggage item as a Groupie list row. Its icon and title label depend on
 * the baggage type. The title appends the weight or, failing that, the dimensions, and the
 * subtitle uses a plural string for the piece count. The price is shown with a leading plus sign,
 * and the remove button is shown only when the constructor allows it. A click on that button calls
 * the owner's callback, and the row keeps no state beyond its constructor values.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.item

import android.view.View

import androidx.core.view.isVisible

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import ru.cyvatix.lib.asString
import cyvatix.flights.booking.assisted.util.format

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import java.util.StringJoiner

import kotlinx.android.synthetic.main.item_assisted_booking_additional_baggage_added.view.*

import ru.cyvatix.core.R

class AdditionalBaggageAddedItem(
    private val baggage: AdditionalBaggageItemModel,
    private val isRemoveAvailable: Boolean,
    private val onRemoveButtonClickListener: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = with(viewHolder) {
        val type = baggage.baggageInfo.type
        val allowance = baggage.baggageInfo.allowance
        val pieces = allowance.pieces
        val weight = allowance.weight
        val dimensions = allowance.dimensions

        with(containerView) {
            // The when is used as a value, so it must cover every BaggageType. Adding a new type
            // stops this from compiling until an icon is chosen for it.
            iconView.setImageResource(
                when (type) {
                    BaggageType.CARRY_ON_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_handbag_24dp
                    BaggageType.CHECKED_BAGGAGE -> ru.bruimafia.officialtickets.R.drawable.ic_baggage_luggage_24dp
                }
            )

            // Parts are joined with single spaces, for example the type label followed by the
            // formatted weight.
            titleView.text = StringJoiner(" ").apply {
                add(
                    itemView.resources.getString(
                        when (type) {
                            BaggageType.CARRY_ON_BAGGAGE -> R.string.handbag
                            BaggageType.CHECKED_BAGGAGE -> R.string.baggage_start
                        }
                    )
                )

                // Weight takes precedence, and dimensions are shown only when there is no weight.
                // When both are null, the title is just the type label.
                when {
                    weight != null -> add(
                        itemView.resources.getString(
                            R.string.baggage_weight,
                            weight
                        )
                    )

                    dimensions != null -> add(dimensions.asString(itemView.resources))
                }
            }.toString()

            // Pieces both picks the plural form and fills its placeholder, so 1 and 3 can yield
            // different wordings.
            subtitleView.text = itemView.resources.getQuantityString(
                R.plurals.baggage_count,
                pieces,
                pieces
            )

            priceView.text = "+ ${baggage.price.format()}"

            removeButton.isVisible = isRemoveAvailable
            // The listener is set on every bind, which replaces any earlier one, so a recycled
            // view calls this item's callback.
            removeButton.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(view: View) {
                    onRemoveButtonClickListener()
                }
            })
        }
    }

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_additional_baggage_added
}
