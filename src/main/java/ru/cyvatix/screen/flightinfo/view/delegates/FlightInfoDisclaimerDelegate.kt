/*
 * Adds a static disclaimer row to the flight info list. The delegate claims FlightInfoDisclaimer
 * items and inflates the disclaimer layout for them. Binding does nothing, so every disclaimer row
 * looks the same whatever the item holds.
 */
package ru.cyvatix.screen.flightinfo.view.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.bruimafia.officialtickets.R

class FlightInfoDisclaimerDelegate :
    AbsListItemAdapterDelegate<FlightInfoViewItem.FlightInfoDisclaimer, FlightInfoViewItem, FlightInfoDisclaimerDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightInfoDisclaimer
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is not attached at inflate time; RecyclerView adds it itself.
        val view = inflater.inflate(R.layout.item_flight_info_disclaimer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FlightInfoViewItem.FlightInfoDisclaimer,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The disclaimer layout is static, nothing to bind
    }

    /**
     * The holder keeps no view references because nothing is ever bound.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
