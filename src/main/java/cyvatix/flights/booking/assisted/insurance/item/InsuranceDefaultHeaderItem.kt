/*
 * Static header row for the insurance list. Its bind is empty because the layout itself supplies
 * all the content it shows.
 */
package cyvatix.flights.booking.assisted.insurance.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class InsuranceDefaultHeaderItem : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_insurance_default_header
    }
}
