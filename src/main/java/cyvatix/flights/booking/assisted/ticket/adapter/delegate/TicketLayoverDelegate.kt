/*
 * Binds a layover row shown between flight segments. The title and airport line depend on
 * isSameAirport. When it is false, the title names only the uppercased IATA code and the airport
 * line is hidden. When it is true, the title prefers the city and falls back to the code, and the
 * airport line shows the name together with the code. The layover duration is set in both cases.
 */
package cyvatix.flights.booking.assisted.ticket.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.booking.assisted.ticket.model.TicketItem
import cyvatix.flights.booking.assisted.ticket.model.TicketLayoverItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.android.synthetic.main.item_assisted_booking_ticket_flight_transfer.view.*
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R

internal class TicketLayoverDelegate :
    AbsListItemAdapterDelegate<TicketLayoverItem, TicketItem, TicketLayoverDelegate.ViewHolder>() {

    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean =
        item is TicketLayoverItem

    override fun onBindViewHolder(item: TicketLayoverItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        with(viewHolder.containerView) {
            val iata = item.departureIata
            val airportName = item.airportName
            val isSingleStop = item.isSameAirport
            val title = tvCity

            title.isVisible = true
            // The code is uppercased once here, and both branches below use that value.
            val upperIata = iata.toUpperCase()
            if (!isSingleStop) {
                title.text = viewHolder.itemView.resources.getString(
                    ru.cyvatix.core.R.string.stop_over_alert_airport,
                    upperIata
                )
                // Hidden explicitly so that a recycled holder does not keep the airport line from
                // a same-airport item.
                tvAirportName.isVisible = false
            } else {
                // If cityNamePr is null, the elvis operator falls back to the IATA-based template
                // instead.
                title.text = item.cityNamePr?.let {
                    context.getString(ru.cyvatix.core.R.string.one_stop_over_city, item.cityNamePr)
                } ?: context.getString(ru.cyvatix.core.R.string.one_stop_over_iata, upperIata)

                // For example, airport name "Sheremetyevo" with IATA "svo" gives "Sheremetyevo,
                // SVO".
                tvAirportName.text = "$airportName, $upperIata"
                tvAirportName.isVisible = true
            }
            tvDuration.text = StringUtils.getDurationString(context, item.transferDuration)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_assisted_booking_ticket_flight_transfer, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val context: Context = containerView.context
    }
}
