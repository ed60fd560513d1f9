/*
 * Binds a SapsanItineraryItem to the ticket_details_flight_view layout and restyles that layout
 * for rail. onCreateViewHolder inflates the layout into the inner ViewHolder. onBindViewHolder
 * fills stations, dates, times and duration, colours the header, sets the carrier text and logo,
 * and hides the alert and technical-stop views. The holder's convertDate and convertTime reparse
 * the item's strings in UTC and reformat them for display.
 */
package cyvatix.flights.search.ticket.sapsanticket.adapter.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.date.legacy.DateUtils
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanItem
import cyvatix.flights.search.ticket.sapsanticket.model.SapsanItineraryItem
import com.facebook.drawee.view.SimpleDraweeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.ixdelia.utils.network.ImageUrlProvider
import java.text.SimpleDateFormat
import java.util.TimeZone
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R

class SapsanItineraryDelegate :
    AbsListItemAdapterDelegate<SapsanItineraryItem, SapsanItem, SapsanItineraryDelegate.ViewHolder>() {
    /**
     * Only SapsanItineraryItem instances are claimed; other SapsanItem types go to the adapter's
     * other delegates.
     */
    override fun isForViewType(item: SapsanItem, items: List<SapsanItem>, position: Int): Boolean =
        item is SapsanItineraryItem

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; this::ViewHolder needs
     * the delegate instance because ViewHolder is inner.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        LayoutInflater.from(parent.context).inflate(
            R.layout.ticket_details_flight_view, parent, false
        )
            .run(this::ViewHolder)

    override fun onBindViewHolder(
        item: SapsanItineraryItem, holder: ViewHolder, payloads: MutableList<Any>
    ) = with(item) {
        with(holder) {
            containerView.findViewById<TextView>(R.id.tvDepartureName).text = departureCity
            // A null airport name becomes an empty string, so the line starts with a space: null
            // and "ABC" give " ABC".
            containerView.findViewById<TextView>(R.id.tvDepartureAirport).text = "${departureAirport ?: ""} $departureIata"
            containerView.findViewById<TextView>(R.id.tvArrivalName).text = arrivalCity
            containerView.findViewById<TextView>(R.id.tvArrivalAirport).text = "${arrivalAirport ?: ""} $arrivalIata"
            containerView.findViewById<TextView>(R.id.tvDepartureDate).text = convertDate(departureDate)
            containerView.findViewById<TextView>(R.id.tvArrivalDate).text = convertDate(arrivalDate)
            containerView.findViewById<TextView>(R.id.tvDepartureTime).text = convertTime(departureTime)
            containerView.findViewById<TextView>(R.id.tvArrivalTime).text = convertTime(arrivalTime)
            containerView.findViewById<TextView>(R.id.tvFlightDuration).text = StringUtils.getDurationString(context, duration)
            // When flightTitle is null or empty, the text and clickability are left untouched, so
            // a recycled holder keeps what it showed before.
            if (!flightTitle.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvAircraftName).text = flightTitle
                itemView.findViewById<TextView>(R.id.tvAircraftName).isClickable = false
            }
            // carrierInfo
            containerView.findViewById<LinearLayout>(ru.cyvatix.core.R.id.headerView)
                .background.let { it as GradientDrawable }.let { drawable ->
                    itemView.findViewById<ImageView>(R.id.ivTransportationType)
                        .setImageResource(ru.cyvatix.core.R.drawable.ic_railway_station)
                    // The header background was cast to GradientDrawable, which throws for any
                    // other drawable; here it is filled with red_800 next to the railway-station
                    // icon.
                    ContextCompat.getColor(
                        itemView.context, ru.cyvatix.core.R.color.red_800
                    ).also { drawable.setColor(it) }
                }
            // These visibilities are set on every bind, so these views never keep a previous
            // item's state.
            itemView.findViewById<View>(R.id.bottomMarginView).isVisible = true
            itemView.findViewById<ImageView>(ru.cyvatix.core.R.id.ivAlert).isVisible = false
            itemView.findViewById<TextView>(R.id.tvAlert).isVisible = false
            itemView.findViewById<TextView>(R.id.tvCarrierInfo).text = itemView.resources
                .getString(ru.cyvatix.core.R.string.ticket_sapsan_text, flightNumber)
            // A null airline code becomes an empty string, and a null or non-numeric flight number
            // becomes null; the last argument is true only when the night bits of uiMode equal
            // UI_MODE_NIGHT_YES.
            itemView.findViewById<SimpleDraweeView>(R.id.ivCarrierLogo).setImageURI(
                ImageUrlProvider.carrierLogoImage(
                    airlineCode.orEmpty(),
                    flightNumber?.toIntOrNull(),
                    itemView.resources
                        .getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_width),
                    itemView.resources
                        .getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_height),
                    (itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                )
            )
            // The technical-stops block is hidden on every bind.
            containerView.findViewById<LinearLayout>(R.id.llTechnicalStops).isVisible = false
        }
    }

    /**
     * Inner so it can be built through this::ViewHolder; context is cached from the row for
     * StringUtils.getDurationString.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val context: Context = containerView.context

        /**
         * Parses a yyyy-MM-dd string and formats it as day, short month and short weekday with the
         * short symbols from DateUtils; both formatters use UTC, so the device time zone does not
         * shift the calendar day.
         */
        @SuppressLint("SimpleDateFormat")
        fun convertDate(date: String?): String {
            val utc = TimeZone.getTimeZone("Etc/UTC")
            val inputFormat = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = utc }
            val outputFormat = SimpleDateFormat(
                "d MMM, EE", DateUtils.getFormatSymbolsShort(itemView.context)
            ).apply { timeZone = utc }
            return DateUtils.convertDateFromTo(date, inputFormat, outputFormat)
        }

        /**
         * Parses an HH:mm string and reformats it in the default time format from DateUtils, also
         * forced to UTC so the hour is unchanged; if that format is h:mm a, "14:05" becomes "2:05
         * PM".
         */
        @SuppressLint("SimpleDateFormat")
        fun convertTime(decDateTime: String?): String {
            val defaultFormat = SimpleDateFormat("HH:mm").apply { timeZone = TimeZone.getTimeZone("Etc/UTC") }
            return DateUtils.convertDateFromTo(
                decDateTime, defaultFormat,
                DateUtils.getDefaultTimeFormat(itemView.context).apply {
                    timeZone = TimeZone.getTimeZone("Etc/UTC")
                }
            )
        }
    }
}
