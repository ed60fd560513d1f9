/*
 * Fills a segment header with the departure and arrival cities joined by an em dash. Beneath it is
 * a travel-time subtitle whose wording depends on whether the time reaches one hour. The subtitle
 * is hidden when that time is zero or negative.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.getString
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentTitleItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cyvatix.core.R
import ru.cyvatix.utils.StringUtils
import java.util.concurrent.TimeUnit

internal class TicketSegmentTitleDelegate :
    AbsListItemAdapterDelegate<TicketSegmentTitleItem, TicketItem, TicketSegmentTitleDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean {
        return item is TicketSegmentTitleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_ticket_segment_header, parent, false))
    }

    override fun onBindViewHolder(item: TicketSegmentTitleItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.containerView.findViewById<TextView>(R.id.titleText).text = holder.itemView.context.getString(
            R.string.range_template_em_dash,
            item.departureCityName,
            item.arrivalCityName
        )
        holder.containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.subtitleText).text =
            StringUtils.getDurationString(holder.itemView.context, item.timeInTheWay)
                .let {
                    // The threshold is 60, one hour in minutes, so timeInTheWay is compared as
                    // minutes. A value of 90 uses the long template with the formatted duration,
                    // while 45 goes to the short template with the raw number 45.
                    val durationHours = TimeUnit.HOURS.toMinutes(1)

                    if (item.timeInTheWay >= durationHours)
                        holder.itemView.getString(R.string.ticket_duration_ground_long, it)
                    else
                        holder.itemView.getString(R.string.ticket_duration_ground_short, item.timeInTheWay)
                }
        // Hiding with isGone removes the subtitle from layout, so a value of 0 leaves no blank
        // line. The check runs on every bind, so a recycled holder shows the subtitle again for a
        // positive value.
        holder.containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.subtitleText).isGone =
            item.timeInTheWay <= 0
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
