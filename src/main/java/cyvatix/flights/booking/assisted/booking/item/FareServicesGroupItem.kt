/*
 * Shows a fare's list of services as a nested RecyclerView inside one Groupie row.
 * createViewHolder runs once per holder and adds the spacing decoration. bind runs on every
 * (re)bind and installs a fresh adapter holding one FareServiceItem per entry in fareServices.
 * Both steps look up the RecyclerView with !!, so a layout without that id throws.
 */
package cyvatix.flights.booking.assisted.booking.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.booking.assisted.fareselector.item.FareServiceItem
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class FareServicesGroupItem(val fareServices: List<FareModel.FareAttributeModel.FareServiceModel>) : Item() {

  override fun getLayout(): Int {
    return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_fare_services_group
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    with(viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!) {
      // A new adapter on each bind drops any rows left from the item a recycled holder showed
      // before; an empty fareServices list leaves the nested list blank.
      adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
        addAll(fareServices.map { service -> FareServiceItem(service) })
      }
    }
  }

  override fun createViewHolder(itemView: View): GroupieViewHolder {
    val viewHolder = super.createViewHolder(itemView)
    // The decoration is added here rather than in bind, because bind repeats for a reused holder
    // and would stack offsets each time.
    viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
      addItemDecoration(OffsetsItemDecoration(viewHolder.root.resources.getDimensionPixelOffset(R.dimen.guides_standard_margin)))
    }
    return viewHolder
  }
}
