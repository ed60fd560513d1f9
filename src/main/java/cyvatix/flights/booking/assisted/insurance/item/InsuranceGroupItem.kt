/*
 * Renders a list of insurance rows as a nested RecyclerView inside one outer row. The divider
 * decoration is attached once when the view holder is created, while each bind builds a fresh
 * GroupAdapter from items.
 */
package cyvatix.flights.booking.assisted.insurance.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getDrawable
import com.ixdelia.ui.recycler.decoration.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_assisted_booking_insurance_group.*
import ru.bruimafia.officialtickets.R

class InsuranceGroupItem(
    val items: List<InsuranceItem>
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.recyclerView.let {
            // A new adapter on every bind means a recycled holder never keeps rows from the group
            // it showed before.
            val adapter = GroupAdapter<GroupieViewHolder>()
            adapter.addAll(items)
            it.adapter = adapter
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder =
        super.createViewHolder(itemView).apply {
            // The divider is added here rather than in bind, so rebinding does not stack another
            // decoration on the same RecyclerView each time.
            with(recyclerView) {
                addItemDecoration(
                    DividerItemDecoration(
                        RecyclerView.VERTICAL,
                        getDrawable(
                            R.drawable.divider_with_standard_horizontal_margin
                        )
                    )
                )
            }
        }

    override fun getLayout(): Int {
        return R.layout.item_assisted_booking_insurance_group
    }
}
