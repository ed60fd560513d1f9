/*
 * Supplies the list row for the FlightInfoLoading item among FlightInfoViewItem entries.
 * isForViewType picks the item by its type, and onCreateViewHolder inflates a fixed layout.
 * Binding needs no work because nothing in the row depends on the item.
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

class FlightInfoLoadingDelegate : AbsListItemAdapterDelegate<FlightInfoViewItem.FlightInfoLoading, FlightInfoViewItem, FlightInfoLoadingDelegate.ViewHolder>() {

    override fun isForViewType(item: FlightInfoViewItem, items: MutableList<FlightInfoViewItem>, position: Int): Boolean {
        return item is FlightInfoViewItem.FlightInfoLoading
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating against parent without attaching gives the root view RecyclerView layout
        // params, and the RecyclerView attaches it itself.
        val view = inflater.inflate(R.layout.item_flight_info_loading, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: FlightInfoViewItem.FlightInfoLoading, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // do nothing
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
