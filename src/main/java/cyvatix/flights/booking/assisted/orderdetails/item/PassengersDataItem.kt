/*
 * Groups contacts, passengers and an edit action into one row that holds a nested RecyclerView.
 * Each bind builds a new adapter in a fixed order: the ContactsItem first, then one PassengerItem
 * per passenger, then the PassengersDataEditItem that receives editItemClickListener. The divider
 * decoration is attached once, when the view holder is created.
 */
package cyvatix.flights.booking.assisted.orderdetails.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getDrawable
import cyvatix.flights.booking.assisted.orderdetails.model.ContactsModel
import cyvatix.flights.booking.assisted.passenger.item.PassengerItem
import cyvatix.flights.booking.assisted.passenger.model.PassengerModel
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class PassengersDataItem(
    val contacts: ContactsModel,
    val passengers: List<PassengerModel>,
    val editItemClickListener: () -> Unit,
) : Item() {

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_passengers_data

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            // With no passengers, the nested list still has two rows: contacts and the edit
            // action.
            containerView.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(ContactsItem(contacts))
                addAll(passengers.map { PassengerItem(it) })
                add(PassengersDataEditItem(editItemClickListener))
            }
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            val recyclerView = containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
            // The divider is added in createViewHolder because addItemDecoration appends; doing it
            // in bind would add another divider decoration on each rebind.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    1,
                    recyclerView.getDrawable(ru.bruimafia.officialtickets.R.drawable.divider_with_standard_horizontal_margin)
                )
            )
        }
    }
}
