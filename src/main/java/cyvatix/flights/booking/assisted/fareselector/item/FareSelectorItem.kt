/*
 * Renders one selectable fare as a card: a checkbox mirrors isSelected, and a nested RecyclerView
 * lists the fare's details. bind creates a new GroupAdapter with a FareHeaderItem first, then one
 * FareBaggageItem or FareServiceItem per attribute, in the order of attributes. createViewHolder
 * adds the vertical offset decoration once per view holder, so rebinding a recycled holder does
 * not stack decorations.
 */
package cyvatix.flights.booking.assisted.fareselector.item

import android.view.View
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import cyvatix.flights.booking.assisted.fareselector.model.FareModel.FareAttributeModel
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_fare_selector.*
import ru.bruimafia.officialtickets.R

class FareSelectorItem(
    val fare: FareModel,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.selectionCheckBox.isChecked = fare.isSelected

        // A fresh adapter on every bind drops the previous fare's rows when the holder is recycled
        // for another fare.
        viewHolder.recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(FareHeaderItem(fare))

            fare.attributes
                .map { attribute ->
                    when (attribute) {
                        is FareAttributeModel.FareBaggageModel ->
                            FareBaggageItem(attribute)
                        is FareAttributeModel.FareServiceModel ->
                            FareServiceItem(attribute)
                    }
                }
                .let(::addAll)
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).also { viewHolder ->
            viewHolder.recyclerView.addItemDecoration(
                OffsetsItemDecoration(
                    verticalOffsetPx = viewHolder.itemView.resources.getDimensionPixelOffset(
                        ru.cyvatix.core.R.dimen.guides_standard_margin
                    )
                )
            )
        }
    }

    override fun getLayout() = R.layout.item_assisted_booking_fare_selector
}
