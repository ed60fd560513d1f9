/*
 * Displays a flight ticket as a results row and reports clicks and advert impressions.
 * onCreateViewHolder inflates the ticket layout and gives the Listener to the holder. On each
 * bind, the ticket is pushed into the view when it is a TicketView, a new click listener is
 * installed, adverts are reported as shown, and a badge animator is set or cleared. Since all
 * per-item state is applied during binding, a recycled view never keeps the previous ticket's
 * click target or animation.
 */
package ru.cyvatix.screen.results.adapters.delegates

import cyvatix.flights.search.results.baseitem.ResultItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.results.ticket.TicketView
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.core.R
import ru.cyvatix.screen.results.viewmodel.TicketViewModel

class TicketDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {

    interface Listener {

        fun onAdvertTicketClicked()

        fun onAdvertTicketShown()

        /**
         * ticketSign is the origin of the ticket's sign, and position is the adapter position read
         * at click time.
         */
        fun onResultTicketClicked(ticketSign: String, position: Int)
    }

    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean {
        return item is TicketViewModel
    }

    override fun onBindViewHolder(
        model: ResultItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Smart-cast statements: after these lines, model and viewHolder are used as the concrete
        // types, and they throw if the delegate pairing is broken.
        model as TicketViewModel
        viewHolder as ViewHolder

        val itemView = viewHolder.itemView
        (itemView as? TicketView)?.setData(model.ticket)
        // The listener is replaced on every bind so that it captures the current model; a listener
        // set once at creation would report a stale ticket.
        itemView.setOnClickListener(object : MonkeySafeClickListener() {

            override fun onSafeClick(v: View) {
                val ticket = model.ticket
                if (ticket.isAdvert) {
                    viewHolder.listener.onAdvertTicketClicked()
                } else {
                    // adapterPosition is read at the moment of the click, not at bind time, so it
                    // reflects any moves since binding; it can be NO_POSITION while the item is
                    // being removed.
                    viewHolder.listener.onResultTicketClicked(ticket.sign.origin, viewHolder.adapterPosition)
                }
            }
        })

        // This runs on every bind, so rebinding the same advert, through scrolling back or a data
        // refresh, reports it as shown again.
        if (model.ticket.isAdvert) {
            viewHolder.listener.onAdvertTicketShown()
        }

        (itemView as? TicketView)?.setBadgeAnimator(
            if (model.ticket.badgeModel?.showPlaceholderAnimation == true) {
                // Only a badge with showPlaceholderAnimation set to true gets the animator; a null
                // badge or a false flag goes to the null branch.
                resultsPlaceholderAnimator
            } else {
                // Passing null clears any animator left from the ticket that this recycled view
                // showed before.
                null
            },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_result_ticket, parent, false)
        return ViewHolder(view, listener)
    }

    class ViewHolder(
        val containerView: View,
        val listener: Listener,
    ) : RecyclerView.ViewHolder(containerView)
}
