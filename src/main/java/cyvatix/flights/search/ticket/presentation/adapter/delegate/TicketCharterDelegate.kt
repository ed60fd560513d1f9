/*
 * Renders the charter row of the ticket list: the delegate claims TicketCharterItem entries,
 * inflates item_ticket_charter and makes the whole row clickable. Like the buy row it binds no
 * item data, and a tap is passed through MonkeySafeClickListener to
 * TicketDetailsCharterItemListener.onCharterClicked.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketCharterItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

class TicketCharterDelegate(
    val listener: TicketDetailsCharterItemListener
) : AbsListItemAdapterDelegate<TicketCharterItem, TicketItem, TicketCharterDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketCharterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        view = (parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_ticket_charter, parent, false)
    )

    override fun onBindViewHolder(
        item: TicketCharterItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The listener sits on the root view rather than on a child button, so a tap anywhere
            // on the row counts. It is set once per holder in init, which is enough because the
            // callback takes no arguments.
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onCharterClicked()
                }
            })
        }
    }

    interface TicketDetailsCharterItemListener {
        fun onCharterClicked()
    }
}
