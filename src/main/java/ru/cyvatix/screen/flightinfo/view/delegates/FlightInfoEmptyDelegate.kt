/*
 * Supplies the list row for the FlightInfoEmpty item among FlightInfoViewItem entries. The adapter
 * first asks isForViewType whether this delegate handles an item, then calls onCreateViewHolder to
 * inflate a fixed layout. Binding changes nothing because the row shows no item data.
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

class FlightInfoEmptyDelegate : AbsListItemAdapterDelegate<FlightInfoViewItem.FlightInfoEmpty, FlightInfoViewItem, FlightInfoEmptyDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightInfoEmpty
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing parent with attachToRoot false lets the inflated root take the RecyclerView's
        // layout params while the adapter does the attaching.
        val view = inflater.inflate(R.layout.item_flight_info_no_information, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: FlightInfoViewItem.FlightInfoEmpty, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // do nothing
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
