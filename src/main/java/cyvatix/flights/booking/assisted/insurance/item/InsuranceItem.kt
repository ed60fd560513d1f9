/*
 * Renders one selectable insurance option: icon, nested detail rows, price, an optional info link
 * and a switch reflecting model.isChecked. A full bind rebuilds all of these, while a bind
 * carrying the checked marker only refreshes the switch. Taps leave through the two callbacks, and
 * the item never changes model itself. A new state only shows once someone assigns model and the
 * row is rebound.
 */
package cyvatix.flights.booking.assisted.insurance.item

import android.view.View
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.insurance.model.InsuranceItemModel
import cyvatix.flights.booking.assisted.util.format
import com.calbelor.ui.screen.search.gates.GatesItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_insurance.*
import ru.bruimafia.officialtickets.R

class InsuranceItem(
    var model: InsuranceItemModel,
    val onInfoLinkClickListener: () -> Unit,
    val onSwitchCheckedChangeListener: (isChecked: Boolean) -> Unit
) : Item() {

    /**
     * Turns off Groupie's whole-row click handling, so taps are handled only by the switch and the
     * info link.
     */
    override fun isClickable(): Boolean = false

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        bind(viewHolder)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload list containing the checked marker takes the cheap path. An empty list or any
        // other payloads fall back to the full bind.
        if (payloads.contains(CHECKED_PAYLOAD)) {
            bindCheckedState(viewHolder)
        } else {
            bind(viewHolder)
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder =
        super.createViewHolder(itemView).apply {
            with(itemView) {
                // The decoration is added once per holder; since holders are reused across binds,
                // adding it in bind would stack decorations.
                detailsView.addItemDecoration(
                    GatesItemDecoration(
                        resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.guides_standard_margin)
                    )
                )
            }
        }

    fun bind(viewHolder: GroupieViewHolder) {
        val insurance = model.insurance

        viewHolder.run {
            iconView.setImageResource(insurance.icon)

            with(detailsView) {
                val adapter = GroupAdapter<GroupieViewHolder>()
                val detailsItems = insurance
                    .details
                    .map(::InsuranceDetailsItem)
                adapter.addAll(detailsItems)
                this.adapter = adapter
            }

            priceView.text = insurance.price.format()

            with(infoLinkView) {
                setText(
                    if (model.insurance.isNotInsurance) {
                        ru.cyvatix.core.R.string.assisted_booking_insurance_how_it_works
                    } else {
                        ru.cyvatix.core.R.string.assisted_booking_insurance_info_link
                    }
                )
                // The link is hidden when infoLink is null, and its label differs for the
                // not-insurance option.
                isVisible = model.insurance.infoLink != null
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        onInfoLinkClickListener()
                    }
                })
            }
        }

        bindCheckedState(viewHolder)
    }

    fun bindCheckedState(holder: GroupieViewHolder) {
        with(holder.toggleSwitch) {
            // The listener is detached before isChecked is set, so restoring the model's state
            // during bind does not fire onSwitchCheckedChangeListener as if the user had toggled
            // the switch.
            setOnCheckedChangeListener(null)
            isChecked = model.isChecked
            setOnCheckedChangeListener { _, isChecked ->
                onSwitchCheckedChangeListener(isChecked)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_insurance
    }

    companion object {
        private const val CHECKED_PAYLOAD = "checked_state"
    }
}
