/*
 * Binds one flight segment row in a ticket-details RecyclerView built from AdapterDelegates.
 * isForViewType claims TicketFlightItem entries, onCreateViewHolder inflates the segment layout,
 * and onBindViewHolder copies the item's fields into the views found through the synthetic
 * accessors on the holder's containerView. Dates and times are reformatted by the ViewHolder
 * helpers. The carrier header is tinted according to the segment's position, and the
 * technical-stop list is rebuilt on every bind. Because holders are recycled, each bind sets every
 * field it touches, so no data from an earlier item is left behind.
 */
package cyvatix.flights.booking.assisted.ticket.adapter.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.date.legacy.DateUtils
import cyvatix.flights.booking.assisted.ticket.model.TicketFlightItem
import cyvatix.flights.booking.assisted.ticket.model.TicketItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.ixdelia.utils.network.ImageUrlProvider
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.android.synthetic.main.view_assisted_booking_ticket_details_flight.view.*
import ru.cyvatix.screen.ticket.widget.TechnicalStopView
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R

class TicketFlightDelegate :
    AbsListItemAdapterDelegate<TicketFlightItem, TicketItem, TicketFlightDelegate.ViewHolder>() {

    /**
     * The delegate manager asks this for each position. Returning true only for TicketFlightItem
     * lets onBindViewHolder receive the narrowed type without a cast.
     */
    override fun isForViewType(item: TicketItem, items: MutableList<TicketItem>, position: Int): Boolean =
        item is TicketFlightItem

    override fun onBindViewHolder(item: TicketFlightItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        with(viewHolder.containerView) {
            tvDepartureName.text = item.departureCity
            // The airport line is the airport name, a space, then the IATA code. A null name
            // becomes empty, so only the leading space and the code remain.
            tvDepartureAirport.text = StringBuilder().apply {
                append(item.departureAirport.orEmpty())
                append(" ")
                append(item.departureIata)
            }.toString()
            tvArrivalName.text = item.arrivalCity
            tvArrivalAirport.text = StringBuilder().apply {
                append(item.arrivalAirport.orEmpty())
                append(" ")
                append(item.arrivalIata)
            }.toString()

            // Dates arrive as yyyy-MM-dd text and times as HH:mm text. The helpers reparse them
            // and render them for display.
            tvDepartureDate.text = viewHolder.convertDate(item.departureDate)
            tvArrivalDate.text = viewHolder.convertDate(item.arrivalDate)

            tvDepartureTime.text = viewHolder.convertTime(item.departureTime)
            tvArrivalTime.text = viewHolder.convertTime(item.arrivalTime)

            tvFlightDuration.text = StringUtils.getDurationString(context, item.duration)

            // The else branch clears any aircraft title left over from a previously bound item.
            if (item.flightTitle.isNotEmpty()) {
                tvAircraftName.text = item.flightTitle
                tvAircraftName.isClickable = false
            } else {
                tvAircraftName.text = ""
            }

            // Carrier header: background color depends on the segment position
            val flightTextView = tvCarrierInfo
            // Only segmentPositionInList equal to 1 gets the variant header colour. Every other
            // value, including 0, gets the default colour.
            val backgroundColor = if (item.segmentPositionInList != 1) {
                ContextCompat.getColor(context, ru.cyvatix.core.R.color.ticket_details_flight_header_background)
            } else {
                ContextCompat.getColor(
                    context,
                    ru.cyvatix.core.R.color.ticket_details_flight_header_background_variant
                )
            }
            // The headerView background must be a GradientDrawable. The !! throws if the view is
            // absent, and the cast throws if the background is another drawable type.
            val headerShapeOnStartDrawable =
                (findViewById<LinearLayout>(ru.cyvatix.core.R.id.headerView)!!.background as GradientDrawable)

            ivTransportationType.setImageResource(ru.cyvatix.core.R.drawable.ic_plane_diag)
            headerShapeOnStartDrawable.setColor(backgroundColor)

            // The carrier label is built by passing airlineCode and flightNumber as arguments to
            // the ticket_flight_text string resource.
            flightTextView.text = resources.getString(
                ru.cyvatix.core.R.string.ticket_flight_text,
                item.airlineCode,
                item.flightNumber
            )

            // Carrier logo
            val logoUrl = ImageUrlProvider.carrierLogoImage(
                item.airlineCode,
                item.flightNumber.toIntOrNull(),
                resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_width),
                resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_height),
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            )
            ivCarrierLogo.setImageURI(logoUrl)

            // When stops exist, removeAllViews drops rows added by an earlier bind before new ones
            // are appended. With no stops, the container is only hidden.
            if (item.technicalStops.isNotEmpty()) {
                llTechnicalStops.removeAllViews()
                item.technicalStops.forEach {
                    // The row is inflated with attachToRoot false, so it picks up llTechnicalStops
                    // layout params while addView below does the attaching. The cast requires the
                    // layout root to be a TechnicalStopView.
                    val stopView = LayoutInflater.from(llTechnicalStops.context)
                        .inflate(R.layout.view_ticket_technical_stop, llTechnicalStops, false) as TechnicalStopView
                    // The description is the IATA code, followed by a space and the airport name
                    // when one is present, e.g. "DME Domodedovo", otherwise just "DME".
                    val airportDescription = StringBuilder().apply {
                        append(it.iata)
                        append(it.airportName?.let { name -> " $name" }.orEmpty())
                    }.toString()
                    stopView.findViewById<TextView>(R.id.tvStopName)!!.text =
                        stopView.resources.getString(ru.cyvatix.core.R.string.technical_stop, airportDescription)
                    llTechnicalStops.addView(stopView)
                }
                llTechnicalStops.visibility = View.VISIBLE
            } else {
                llTechnicalStops.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_assisted_booking_ticket_details_flight, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val context: Context = containerView.context

        @SuppressLint("SimpleDateFormat")
        fun convertDate(date: String?): String {
            // Both formats are pinned to UTC, so the parsed calendar day is shown unchanged
            // whatever the device time zone. The output is the day without a leading zero, the
            // short month, a comma, then the short weekday, using DateUtils' short symbols for
            // this context.
            val oldDateFormat = SimpleDateFormat("yyyy-MM-dd").apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }
            val newDateFormat = SimpleDateFormat("d MMM, EE", DateUtils.getFormatSymbolsShort(itemView.context)).apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }
            return DateUtils.convertDateFromTo(date, oldDateFormat, newDateFormat)
        }

        @SuppressLint("SimpleDateFormat")
        fun convertTime(time: String?): String {
            // The input is parsed as a 24-hour HH:mm clock value and rendered with
            // DateUtils.getDefaultTimeFormat. Since both sides are UTC, the hour and minute are
            // carried over without any time-zone shift.
            val oldDateFormat = SimpleDateFormat("HH:mm").apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }
            val newDateFormat = DateUtils.getDefaultTimeFormat(itemView.context).apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }
            return DateUtils.convertDateFromTo(time, oldDateFormat, newDateFormat)
        }
    }
}
