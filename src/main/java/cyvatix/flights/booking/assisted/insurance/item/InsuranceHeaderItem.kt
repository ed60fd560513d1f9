/*
 * Header row stating whether insurance is included; it switches its text and leading icon between
 * the two states. Assigning isInsuranceIncluded calls notifyChanged, so the row is rebound without
 * the list being rebuilt.
 */
package cyvatix.flights.booking.assisted.insurance.item

import cyvatix.common.ui.util.getDrawable
import cyvatix.common.ui.util.getString
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.item_assisted_booking_insurance_header.*
import ru.bruimafia.officialtickets.R

class InsuranceHeaderItem(
    isInsuranceIncluded: Boolean
): Item() {
    /**
     * The observable callback runs on every assignment, even when the new value equals the old
     * one. Setting the same value therefore still triggers a rebind.
     */
    var isInsuranceIncluded: Boolean by Delegates.observable(isInsuranceIncluded) { _, _, _ ->
        notifyChanged()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.titleView) {
            if (isInsuranceIncluded) {
                text = getString(ru.cyvatix.core.R.string.assisted_booking_insurance_included)
                // Only the start drawable is replaced. Indexes 1 to 3 of compoundDrawablesRelative
                // pass the current top, end and bottom drawables back unchanged.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_assisted_booking_check_circle_24dp),
                    compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]
                )
            } else {
                text = getString(ru.cyvatix.core.R.string.assisted_booking_insurance_not_included)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_assisted_booking_warning_24dp),
                    compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]
                )
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_insurance_header
    }
}
