/*
 * Builds the order summary block as a nested list. Each bind gives the inner RecyclerView a fresh
 * GroupAdapter holding the total price row followed by the order details row, and that row's click
 * goes to the given lambda. The divider between rows is installed only once, when the holder is
 * created.
 */
package cyvatix.flights.booking.assisted.payment.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.getDrawable
import cyvatix.flights.booking.assisted.domain.model.Price

import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import ru.cyvatix.core.R

class OrderItem(
    private val totalPrice: Price,
    private val orderDetailsItemClickListener: () -> Unit
) : Item() {

    override fun getLayout() = ru.bruimafia.officialtickets.R.layout.item_assisted_booking_order

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recyclerView = viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(OrderTotalPriceItem(totalPrice))
            add(OrderDetailsItem(orderDetailsItemClickListener))
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).also { viewHolder ->
            val recyclerView = viewHolder.containerView.findViewById<RecyclerView>(R.id.recyclerView)!!
            // The divider is added here rather than in bind because addItemDecoration accumulates,
            // so decorating on every rebind would stack another divider each time the holder is
            // reused.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    1,
                    recyclerView.getDrawable(ru.bruimafia.officialtickets.R.drawable.divider_with_standard_horizontal_margin)
                )
            )
        }
    }
}
