/*
 * Builds a nested list for one group of baggage items. It holds one row per item already added
 * and, while the group has items left, one row offering the next item to add. Each bind creates a
 * fresh GroupAdapter for the inner RecyclerView. The divider decoration is attached only once,
 * when the view holder is created. Add and remove clicks pass the concrete item model to the
 * callbacks supplied by the owner.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.item

import android.view.View
import android.widget.LinearLayout
import cyvatix.common.ui.util.getDrawable
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemGroupModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_additional_baggage_group.*
import ru.bruimafia.officialtickets.R

class AdditionalBaggageGroupItem<T>(
    val baggageGroup: AdditionalBaggageItemGroupModel<T>,
    val onAddBaggage: (AdditionalBaggageItemModel) -> Unit,
    val onRemoveBaggage: (AdditionalBaggageItemModel) -> Unit,
) : Item() where T : AdditionalBaggageItemModel {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.apply {
            val groupAdapter = GroupAdapter<GroupieViewHolder>()

            val addedBaggageList = baggageGroup.addedBaggageItems

            repeat(addedBaggageList.size) {
                // Only the last added row may be removed, so items can only be taken off in the
                // reverse of the order they were added.
                val isLastItem = it == addedBaggageList.size - 1

                // Added rows read their model from baggageItems by position, which relies on the
                // added items being the leading part of baggageItems in the same order.
                val addedBaggageItem = baggageGroup.baggageItems[it]

                groupAdapter
                    .add(
                        AdditionalBaggageAddedItem(
                            baggage = addedBaggageItem,
                            isRemoveAvailable = isLastItem,
                            onRemoveButtonClickListener = {
                                onRemoveBaggage(addedBaggageItem)
                            }
                        )
                    )
            }

            // The last one is the next-to-added baggage item (available one)
            if (baggageGroup.addedBaggageItems.size < baggageGroup.baggageItems.size) {
                // The next available item sits right after the added ones. With 3 items and 2
                // added, the rows are item 0, item 1 (removable) and an add row for item 2. With
                // all 3 added, no add row appears.
                val firstAvailableBaggageItem = baggageGroup.baggageItems[baggageGroup.addedBaggageItems.size]

                groupAdapter.add(
                    AdditionalBaggageAvailableItem(
                        baggage = firstAvailableBaggageItem,
                        onAddButtonClickListener = {
                            onAddBaggage(firstAvailableBaggageItem)
                        }
                    )
                )
            }

            // Setting a new adapter on every bind drops rows left over from an earlier binding of
            // this view.
            recyclerView.adapter = groupAdapter
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder = super.createViewHolder(itemView)
        .apply {
            // The decoration is added here rather than in bind because every addItemDecoration
            // call adds another decoration, and dividers would stack on rebinds.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    orientation = LinearLayout.VERTICAL,
                    divider = recyclerView.getDrawable(R.drawable.divider_with_standard_horizontal_margin)
                )
            )
        }

    override fun getLayout(): Int = R.layout.item_assisted_booking_additional_baggage_group
}
