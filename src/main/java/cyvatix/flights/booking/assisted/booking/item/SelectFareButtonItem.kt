/*
 * Row that acts as a button. Each bind sets a MonkeySafeClickListener on the whole item view that
 * calls itemClickListener.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.bruimafia.officialtickets.R

class SelectFareButtonItem(
  val itemClickListener: () -> Unit
) : Item() {
  override fun getLayout(): Int = R.layout.item_assisted_booking_select_fare_button

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        itemClickListener()
      }
    })
  }
}
