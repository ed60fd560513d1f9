/*
 * Shows a list of strings in a RecyclerView, one row per string, and passes the tapped row's
 * position to onItemClick; rows are inflated in onCreateViewHolder and filled in onBindViewHolder
 * through the ViewHolder's textView getter.
 */
package cyvatix.flights.booking.assisted.passengerform.selector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

import ru.cyvatix.core.R

internal class ListSelectorAdapter(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_assisted_booking_list_selector, parent, false)
        return ViewHolder(view).apply {
            // The position is read when the click happens, so a recycled holder reports the row it
            // currently shows.
            itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = items[position]

        holder.textView.text = item
    }

    class ViewHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Looked up by id on each access, not cached; the non-null assertion throws if the layout
         * has no such view.
         */
        val textView: TextView
            get() = containerView.findViewById(R.id.textView)!!
    }
}
