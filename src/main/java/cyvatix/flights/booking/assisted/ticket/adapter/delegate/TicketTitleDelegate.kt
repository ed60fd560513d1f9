/*
 * Binds the header row that opens a ticket section. It shows the origin and destination joined by
 * an en-dash template, and shows the section duration only when it is positive. onCreateViewHolder
 * inflates the header layout, and isForViewType claims only TicketTitleItem entries.
 */
package cyvatix.flights.booking.assisted.ticket.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.booking.assisted.ticket.model.TicketItem
import cyvatix.flights.booking.assisted.ticket.model.TicketTitleItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.view_assisted_booking_ticket_details_segment_header.view.*
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R

internal class TicketTitleDelegate :
    AbsListItemAdapterDelegate<TicketTitleItem, TicketItem, TicketTitleDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean =
        item is TicketTitleItem

    override fun onBindViewHolder(item: TicketTitleItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        with(viewHolder.containerView) {
            // The range_template_en_dash resource receives origin and destination as its two
            // arguments.
            tvCitiesHeader.text = context.getString(
                ru.cyvatix.core.R.string.range_template_en_dash,
                item.origin,
                item.destination
            )

            // Zero or negative durations hide the field. Visibility is set in both branches
            // because a recycled holder may carry the opposite state from its last item.
            if (item.duration > 0) {
                tvDurationHeader.visibility = View.VISIBLE
                tvDurationHeader.text = StringUtils.getDurationString(context, item.duration)
            } else {
                tvDurationHeader.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_assisted_booking_ticket_details_segment_header, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val context: Context = containerView.context
    }
}
