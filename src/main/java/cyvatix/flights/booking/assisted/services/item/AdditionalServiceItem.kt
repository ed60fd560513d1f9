/*
 * Renders one additional service as a list row with an icon, title, optional description, price
 * and an on/off switch, and reports switch toggles through a callback. A full bind fills every
 * view and then sets the switch. A bind that carries the checked-state payload refreshes only the
 * switch, so a toggle can be shown without redrawing the whole row.
 */
package cyvatix.flights.booking.assisted.services.item

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getColor
import cyvatix.flights.booking.assisted.services.model.AdditionalServiceItemModel
import cyvatix.flights.booking.assisted.util.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class AdditionalServiceItem(
    var model: AdditionalServiceItemModel,
    val onSwitchCheckedChangeListener: (checked: Boolean) -> Unit
) : Item() {

    companion object {
        /**
         * A caller passes this payload key with a change notification to request only the switch
         * refresh. Any payload list without it falls back to a full bind.
         */
        private const val CheckedState = "checked_state"
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bind(viewHolder)

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains(CheckedState) -> bindCheckedState(viewHolder)
            else -> bind(viewHolder)
        }
    }

    fun bind(viewHolder: GroupieViewHolder) {
        val additionalService = model.additionalService
        val iconView = viewHolder.containerView.findViewById<ImageView>(ru.cyvatix.core.R.id.iconView)!!
        val titleView = viewHolder.containerView.findViewById<TextView>(ru.cyvatix.core.R.id.titleView)!!
        val descriptionView = viewHolder.containerView.findViewById<TextView>(ru.cyvatix.core.R.id.descriptionView)!!
        val priceView = viewHolder.containerView.findViewById<TextView>(ru.cyvatix.core.R.id.priceView)!!

        iconView.setImageResource(additionalService.type.icon)
        iconView.backgroundTintList = iconView
            .getColor(additionalService.type.tint)
            .let { tint -> ColorStateList.valueOf(tint) }

        titleView.text = additionalService.title

        descriptionView.text = additionalService.description
        // A null description hides the view, so the row keeps no empty line.
        descriptionView.isVisible = additionalService.description != null

        priceView.text = additionalService.price.format()

        bindCheckedState(viewHolder)
    }

    fun bindCheckedState(viewHolder: GroupieViewHolder) {
        val toggleSwitch = viewHolder.containerView.findViewById<SwitchCompat>(R.id.toggleSwitch)!!
        // The listener is detached before isChecked is set, so restoring the model's state does
        // not fire the callback as though the user had toggled the switch.
        toggleSwitch.setOnCheckedChangeListener(null)
        toggleSwitch.isChecked = model.isChecked
        toggleSwitch.setOnCheckedChangeListener { _, checked ->
            onSwitchCheckedChangeListener(checked)
        }
    }

    override fun getLayout(): Int = R.layout.item_assisted_booking_additional_service

    override fun isClickable(): Boolean = false
}
