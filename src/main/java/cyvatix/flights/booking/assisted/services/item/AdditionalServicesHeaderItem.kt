/*
 * A static header row for the services list. Its layout holds all the content, so binding sets
 * nothing and needs no data.
 */
package cyvatix.flights.booking.assisted.services.item

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class AdditionalServicesHeaderItem : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit

    override fun getLayout(): Int = R.layout.item_assisted_booking_additional_services_header
}
