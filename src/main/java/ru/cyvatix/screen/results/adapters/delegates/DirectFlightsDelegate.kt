/*
 * Binds the direct flights card of the results list. The delegate claims DirectFlightsViewModel
 * items and inflates the card. It fills one week row with the departure days and, when they are
 * present, a second row with the return days. Each view holder attaches one click listener to both
 * the whole card and its apply label, so a tap on either reaches the same listener callback.
 */
package ru.cyvatix.screen.results.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.results.baseitem.ResultItem
import ru.bruimafia.officialtickets.R
import ru.cyvatix.screen.results.view.WeekView
import ru.cyvatix.screen.results.viewmodel.DirectFlightsViewModel

/**
 * The card with the days of the week that have direct flights there (and back, for a round
 * trip); a click offers those dates.
 */
class DirectFlightsDelegate(
    val listener: Listener,
) : AbsListItemAdapterDelegate<DirectFlightsViewModel, ResultItem, DirectFlightsDelegate.ViewHolder>() {

    interface Listener {
        fun onDirectFlightDatesClicked()
    }

    override fun isForViewType(item: ResultItem, items: MutableList<ResultItem>, position: Int): Boolean =
        item is DirectFlightsViewModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.direct_flights_layout, parent, false))

    override fun onBindViewHolder(item: DirectFlightsViewModel, holder: ViewHolder, payloads: MutableList<Any>) {
        with(holder.containerView) {
            findViewById<WeekView>(R.id.cvDepartureDates).setData(item.departDates)
            val returnDates = item.returnDates
            // The return group is hidden when the return dates are null, as for a one-way item.
            // Visibility is set on every bind because holders are reused, so a round trip card's
            // return row would otherwise stay visible for a one-way item.
            findViewById<Group>(R.id.groupReturn).isVisible = returnDates != null
            if (returnDates != null) {
                findViewById<WeekView>(R.id.cvReturnDates).setData(returnDates)
            }
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Listeners are set once per holder, not on each bind, because the callback takes no item
         * data.
         */
        init {
            val clickListener = object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onDirectFlightDatesClicked()
                }
            }
            containerView.setOnClickListener(clickListener)
            containerView.findViewById<TextView>(R.id.tvApplyCard).setOnClickListener(clickListener)
        }
    }
}
