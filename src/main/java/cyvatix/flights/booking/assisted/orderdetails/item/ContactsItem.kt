/*
 * Groupie list row that shows one contact's email and phone number, both taken from the
 * ContactsModel it was built with; PassengersDataItem places it first in its nested list.
 */
package cyvatix.flights.booking.assisted.orderdetails.item

import android.widget.TextView
import cyvatix.flights.booking.assisted.orderdetails.model.ContactsModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class ContactsItem(
    val contacts: ContactsModel
) : Item() {

    override fun getLayout(): Int = R.layout.item_assisted_booking_contacts

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            // The !! makes binding throw if the layout lacks this view id.
            containerView.findViewById<TextView>(R.id.emailView)!!.text = contacts.email
            containerView.findViewById<TextView>(R.id.phoneNumberView)!!.text = contacts.phoneNumber
        }
    }
}
