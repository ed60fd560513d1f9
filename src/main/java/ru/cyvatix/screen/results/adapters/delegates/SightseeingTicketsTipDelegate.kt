/*
 * Renders the sightseeing-tickets tip as one row type of a results RecyclerView built from
 * ResultItem objects. isForViewType claims only SightseeingTicketsTipViewModel items,
 * onCreateViewHolder inflates the row, and the ViewHolder wires the fixed tip text and the click
 * handler once. onBindViewHolder then only writes the ticket count, so a recycled holder keeps its
 * text and listener and needs only the new count.
 */
package ru.cyvatix.screen.results.adapters.delegates

import cyvatix.flights.search.results.baseitem.ResultItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.library.view.FilterTag

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.screen.results.viewmodel.SightseeingTicketsTipViewModel
import ru.bruimafia.officialtickets.R

class SightseeingTicketsTipDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<ResultItem, ResultItem, RecyclerView.ViewHolder>() {

    /**
     * Callback for a tap on the tip; it carries no item data, so the receiver cannot tell which
     * tip row was tapped.
     */
    interface Listener {

        fun onSightseeingTicketsTipClicked()
    }

    override fun isForViewType(resultItem: ResultItem, list: MutableList<ResultItem>, position: Int): Boolean {
        return resultItem is SightseeingTicketsTipViewModel
    }

    override fun onBindViewHolder(
        model: ResultItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // These casts rely on isForViewType having matched this item and on onCreateViewHolder
        // having built the holder; any other pairing throws ClassCastException.
        val ticketsTipViewModel = model as SightseeingTicketsTipViewModel
        val holder = viewHolder as ViewHolder
        // The count is the only per-item value, so it is rewritten on every bind; for example, a
        // count of 12 shows the text "12".
        holder.containerView.findViewById<FilterTag>(R.id.ticketsCount)
            .setText(ticketsTipViewModel.ticketsCount.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_result_direct_flights_tip, parent, false)
        return ViewHolder(view)
    }

    /**
     * Declared inner so the click handler can reach the enclosing delegate's listener without
     * passing it to the constructor.
     */
    inner class ViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        init {
            containerView.findViewById<LinearLayout>(R.id.btnTip).setOnClickListener(object : MonkeySafeClickListener() {

                override fun onSafeClick(v: View) {
                    listener.onSightseeingTicketsTipClicked()
                }
            })

            // The tip text does not depend on the bound item, so it is set once here rather than
            // on each bind.
            containerView.findViewById<TextView>(R.id.tvTipText).text =
                itemView.resources.getString(ru.cyvatix.core.R.string.results_label_sightseeing_tickets_tip)
        }
    }
}
