/*
 * Shows the selected fare as a card that holds its own nested list, rebuilt from model on every
 * bind. The rows always come in the same order: an optional warning about missing checked baggage,
 * one row per allowed baggage attribute, the extra-baggage row that matches the availability
 * state, a group of allowed or free services, and the fare change button. Both callbacks are only
 * passed down to the child rows that use them. The divider decoration is attached once per view
 * holder, while the adapter is replaced on each bind.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getDrawable
import cyvatix.flights.booking.assisted.booking.model.AdditionalBaggageAvailability
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_selected_fare.*
import ru.bruimafia.officialtickets.R

class FareItem(
    var model: FareItemModel,
    val addBaggageButtonClickListener: () -> Unit,
    val selectFareButtonClickListener: () -> Unit,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A new adapter on each bind means no rows from a previous model remain; the old adapter
        // is replaced when the new one is assigned at the end.
        val adapter = GroupAdapter<GroupieViewHolder>()

        val isCheckedBaggageAllowed = model.fare.attributes.any { attribute ->
            attribute is FareModel.FareAttributeModel.FareBaggageModel &&
                attribute.type == BaggageType.CHECKED_BAGGAGE &&
                attribute.availability is FareModel.FareBaggageAvailabilityModel.Allowed
        }

        val isAdditionalBaggageAvailable =
            model.additionalBaggageAvailability is AdditionalBaggageAvailability.Available

        // The warning shows only when no checked baggage is included but some can be bought. For
        // example, a fare that allows only carry-on, with availability Available, shows the
        // warning, then the carry-on row, then the add button.
        if (!isCheckedBaggageAllowed && isAdditionalBaggageAvailable) {
            adapter.add(FareWithoutBaggageWarningItem())
        }

        // Rows follow the order of the fare's attributes, and a baggage attribute whose
        // availability is not Allowed adds no row.
        model.fare
            .attributes
            .filterIsInstance<FareModel.FareAttributeModel.FareBaggageModel>()
            .forEach { baggage ->
                (baggage.availability as? FareModel.FareBaggageAvailabilityModel.Allowed)?.let { availability ->
                    adapter.add(
                        FareAllowedBaggageItem(
                            baggageType = baggage.type,
                            baggageAllowance = availability.allowance,
                        ),
                    )
                }
            }

        when (val additionalBaggage = model.additionalBaggageAvailability) {
            is AdditionalBaggageAvailability.Available -> adapter.add(
                FareAdditionalBaggageAvailableItem(
                    onAddButtonClickListener = addBaggageButtonClickListener,
                ),
            )
            AdditionalBaggageAvailability.NotAvailable -> Unit
            is AdditionalBaggageAvailability.Added -> adapter.add(
                FareAdditionalBaggageAddedItem(
                    baggage = additionalBaggage.baggage,
                    onAddButtonClickListener = addBaggageButtonClickListener,
                ),
            )
        }

        // Services that are neither Allowed nor Free are dropped. When none remain, the group is
        // left out entirely rather than shown empty.
        model.fare
            .attributes
            .filterIsInstance<FareModel.FareAttributeModel.FareServiceModel>()
            .filter { service ->
                service.availability is FareModel.FareServiceAvailabilityModel.Allowed ||
                    service.availability is FareModel.FareServiceAvailabilityModel.Free
            }
            .takeIf { it.isNotEmpty() }
            ?.let { services ->
                adapter.add(FareServicesGroupItem(services))
            }

        if (model.isFareChangeAvailable) {
            adapter.add(SelectFareButtonItem(selectFareButtonClickListener))
        }

        viewHolder.recyclerView.adapter = adapter
    }

    /**
     * The decoration is added here and not in bind because a view holder is created once but bound
     * many times. Adding it on each bind would stack duplicate decorations.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            recyclerView.addItemDecoration(
                object : DividerItemDecoration(
                    1,
                    recyclerView.getDrawable(R.drawable.divider_with_standard_horizontal_margin),
                ) {
                    // canDraw returns false only for a child whose adapter item id equals
                    // WITHOUT_CHECKED_BAGGAGE_WARNING_ITEM_ID, and true for every other child.
                    override fun canDraw(parent: RecyclerView, view: View): Boolean {
                        val childAdapterItemId = parent.adapter?.getItemId(parent.getChildAdapterPosition(view))
                        return childAdapterItemId != WITHOUT_CHECKED_BAGGAGE_WARNING_ITEM_ID
                    }
                },
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_selected_fare
    }

    private companion object {
        const val WITHOUT_CHECKED_BAGGAGE_WARNING_ITEM_ID = 1653835860973L
    }
}
