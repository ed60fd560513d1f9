/*
 * Shows passengers as a nested RecyclerView inside one row. createViewHolder adds a divider
 * decoration once per holder. bind rebuilds the adapter with one PassengerItem per passenger. Each
 * PassengerItem's tap calls passengerClickListener with that passenger's index in the list.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getDrawable
import cyvatix.flights.booking.assisted.passenger.item.PassengerItem
import cyvatix.flights.booking.assisted.passenger.model.PassengerModel
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class PassengersGroupItem(
  var passengers: List<PassengerModel>,
  val passengerClickListener: (passengerIndex: Int) -> Unit
) : Item() {

  override fun getLayout(): Int {
    return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_passengers_group
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    with(viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!) {
      adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
        // The lambda captures the list index. Tapping the third passenger calls
        // passengerClickListener(2).
        passengers.forEachIndexed { index, passenger ->
          add(PassengerItem(passenger) {
            passengerClickListener(index)
          })
        }
      }
    }
  }

  override fun createViewHolder(itemView: View): GroupieViewHolder {
    val viewHolder = super.createViewHolder(itemView)
    val recyclerView = viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
    // Added here rather than in bind, because bind repeats on reused holders and would stack
    // dividers.
    recyclerView.addItemDecoration(
      DividerItemDecoration(
        1,
        recyclerView.getDrawable(ru.bruimafia.officialtickets.R.drawable.divider_with_standard_horizontal_margin)
      )
    )
    return viewHolder
  }
}
