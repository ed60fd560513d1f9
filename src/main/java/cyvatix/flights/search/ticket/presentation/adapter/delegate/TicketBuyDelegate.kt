/*
 * Renders the buy-ticket row of a ticket list built with AdapterDelegates: isForViewType claims
 * TicketBuyItem entries, onCreateViewHolder inflates item_ticket_buy, and the holder wires that
 * row's button to the delegate's listener. The row binds no per-item data, so its only behaviour
 * is forwarding a button press to TicketBuyItemListener.onBuyClicked.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketBuyItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

class TicketBuyDelegate(
    val listener: TicketBuyItemListener
) : AbsListItemAdapterDelegate<TicketBuyItem, TicketItem, TicketBuyDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketBuyItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        view = (parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_ticket_buy, parent, false)
    )

    override fun onBindViewHolder(
        item: TicketBuyItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The listener is attached once when the holder is created rather than in
         * onBindViewHolder, so recycling and rebinding never stack listeners. This works because
         * the callback needs nothing from the bound item.
         */
        init {
            view.findViewById<AppCompatButton>(R.id.buyTicketButton).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onBuyClicked()
                }
            })
        }
    }

    interface TicketBuyItemListener {
        fun onBuyClicked()
    }
}
