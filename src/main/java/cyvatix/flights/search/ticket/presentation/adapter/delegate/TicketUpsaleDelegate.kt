/*
 * Renders a TicketUpsalesItem row in the ticket list as one container that holds a child view per
 * upsale entry, and reports a tap on any entry to the listener with that entry's ticketSign.
 * isForViewType sends only TicketUpsalesItem rows to this delegate. onCreateViewHolder inflates
 * the empty block once, and onBindViewHolder rebuilds its children on every bind.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketUpsalesItem
import cyvatix.flights.search.ticket.presentation.widget.UpsaleItemView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

class TicketUpsaleDelegate(
    val listener: TicketDetailsSaleUpItemListener
) : AbsListItemAdapterDelegate<TicketUpsalesItem, TicketItem, TicketUpsaleDelegate.ViewHolder>() {

    interface TicketDetailsSaleUpItemListener {
        fun onUpsaleItemClicked(ticketSign: String)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int) =
        item is TicketUpsalesItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_ticket_upsale_block, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: TicketUpsalesItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        (viewHolder.itemView as ViewGroup).apply {
            // A recycled holder still holds the children from its last item, so they are cleared
            // first; without this, entries would pile up across binds.
            removeAllViews()

            // A null upsales list leaves the block with no children.
            for (upsale in item.upsales.orEmpty()) {
                val upsaleView = LayoutInflater.from(context).inflate(R.layout.view_ticket_upsale, this, false) as UpsaleItemView
                upsaleView.setUp(upsale)
                // Each listener captures its own upsale, so the ticketSign passed on is the one
                // for the tapped entry.
                upsaleView.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        listener.onUpsaleItemClicked(upsale.ticketSign)
                    }
                })
                addView(upsaleView)
            }
        }
    }
}
