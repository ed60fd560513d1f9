/*
 * Shows the direct flights tip row. The delegate matches DirectFlightsTipViewModel items, and each
 * bind writes the item's ticket count into the count tag as text. The tip's label and its click
 * handler need no item data, so the view holder sets both once when it is created. A tap on the
 * button calls the listener with no arguments.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.library.view.FilterTag
import ru.bruimafia.officialtickets.R
import ru.cyvatix.screen.results.viewmodel.DirectFlightsTipViewModel

/**
 * The tip that the results have direct tickets, with their count; a click shows them (turns the
 * direct flights filter on).
 */
class DirectFlightsTipDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<DirectFlightsTipViewModel, ResultItem, DirectFlightsTipDelegate.ViewHolder>() {

    interface Listener {
        fun onDirectFlightsTipClicked()
    }

    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean =
        item is DirectFlightsTipViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_result_direct_flights_tip, parent, false))

    override fun onBindViewHolder(item: DirectFlightsTipViewModel, holder: ViewHolder, payloads: MutableList<Any>) {
        // The count is turned into its decimal string before it reaches the tag; for example, 12
        // becomes "12".
        holder.containerView.findViewById<FilterTag>(R.id.ticketsCount).setText(item.ticketsCount.toString())
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        init {
            containerView.findViewById<LinearLayout>(R.id.btnTip).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onDirectFlightsTipClicked()
                }
            })
            // The label text comes from the core module's string resources and is read through the
            // row's own resources, so it follows the current locale.
            containerView.findViewById<TextView>(R.id.tvTipText).text =
                itemView.resources.getString(ru.cyvatix.core.R.string.results_label_direct_flights_tip)
        }
    }
}
