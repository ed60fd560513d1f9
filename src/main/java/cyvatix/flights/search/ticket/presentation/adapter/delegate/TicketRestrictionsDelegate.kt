/*
 * Adapter delegate that draws the travel-restrictions row of a ticket list for a
 * TicketRestrictionsItem. On each bind it passes the item's restrictions to the informer view. It
 * also sets the row's top margin from whether any restriction is forbidden. A tap on a single
 * restriction inside the informer view reaches Listener.onRestrictionClicked with that
 * restriction's view state. The listener is wired once, in the ViewHolder's constructor.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketRestrictionsItem
import cyvatix.shared.travelrestrictions.informerview.RestrictionViewState
import cyvatix.shared.travelrestrictions.informerview.RestrictionsInformerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_ticket_restrictions.view.*
import ru.bruimafia.officialtickets.R

class TicketRestrictionsDelegate(
    val listener: Listener
) : AbsListItemAdapterDelegate<TicketRestrictionsItem, TicketItem, TicketRestrictionsDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketRestrictionsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_ticket_restrictions, parent, false
            ),
            listener
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or full, rewrites both the informer state and
     * the margin.
     */
    override fun onBindViewHolder(item: TicketRestrictionsItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.containerView.informerView.setState(item.restrictions)
        // The margin is set on every bind because holders are reused. Otherwise a margin left by a
        // previously bound item would remain. Assigning layoutParams back to the view makes the
        // new margin take effect. The cast requires the parent to supply MarginLayoutParams.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = holder.itemView.resources.getDimensionPixelSize(
                if (item.hasForbidden()) {
                    ru.cyvatix.core.R.dimen.indent_xs
                } else {
                    ru.cyvatix.core.R.dimen.indent_xl
                }
            )
        }
    }

    class ViewHolder(
        val containerView: View,
        listener: Listener
    ) : RecyclerView.ViewHolder(containerView) {

        init {
            // The click listener is registered once per holder, and it forwards only the
            // restriction that was clicked, not the bound item.
            containerView.informerView.setOnItemClickListener(object : RestrictionsInformerView.OnItemClickListener {
                override fun onClick(restriction: RestrictionViewState) = listener.onRestrictionClicked(restriction)
            })
        }
    }

    interface Listener {
        fun onRestrictionClicked(viewState: RestrictionViewState)
    }
}
