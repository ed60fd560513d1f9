/*
 * Static Groupie row for the contacts section header; its layout carries all the content, so bind
 * has nothing to set.
 */
package cyvatix.flights.booking.assisted.booking.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

internal class ContactsHeaderItem : Item() {

    override fun getLayout(): Int =
        R.layout.item_assisted_booking_contacts_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // ignore
    }

}
