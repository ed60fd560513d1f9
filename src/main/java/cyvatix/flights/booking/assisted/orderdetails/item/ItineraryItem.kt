/*
 * Shows one itinerary as a clickable row that holds a nested RecyclerView with one
 * ItinerarySegmentItem per segment. The nested list's decoration is added once per view holder,
 * while the adapter and click listener are replaced on each bind.
 */
package cyvatix.flights.booking.assisted.orderdetails.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.orderdetails.model.ItineraryModel
import com.calbelor.ui.screen.search.gates.GatesItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class ItineraryItem(
    val itinerary: ItineraryModel,
    val itemClickListener: () -> Unit,
) : Item() {

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_itinerary

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            // The listener is set on every bind so that a recycled row calls the callback of the
            // item now bound to it.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    itemClickListener()
                }
            })

            // An empty segment list gives an empty nested list.
            containerView.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAll(itinerary.segments.map { ItinerarySegmentItem(it) })
            }
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            // The decoration is added here and not in bind because addItemDecoration appends, so
            // adding it on each rebind would stack decorations.
            containerView.findViewById<RecyclerView>(R.id.recyclerView)!!.addItemDecoration(
                GatesItemDecoration(this.itemView.resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.guides_standard_margin))
            )
        }
    }
}
