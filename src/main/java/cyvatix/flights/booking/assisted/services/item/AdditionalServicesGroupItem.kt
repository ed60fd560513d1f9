/*
 * Shows a list of service rows inside a nested RecyclerView that sits as a single item of the
 * outer list. The divider decoration is added once, when the view holder is created. Each bind
 * installs a fresh adapter holding this item's current rows.
 */
package cyvatix.flights.booking.assisted.services.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getDrawable
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.cyvatix.core.R

class AdditionalServicesGroupItem(
    val items: List<AdditionalServiceItem>
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recyclerView = viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
            addAll(items)
        }
    }

    /**
     * Decorations are added here rather than in bind, because adding them in bind would stack one
     * more divider each time a holder is reused.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder =
        super.createViewHolder(itemView).apply {
            val recyclerView = containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    RecyclerView.VERTICAL,
                    recyclerView.getDrawable(ru.bruimafia.officialtickets.R.drawable.divider_with_standard_horizontal_margin)
                )
            )
        }

    override fun getLayout(): Int = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_additional_services_group
}
