/*
 * Renders one flight segment of a ticket as a RecyclerView card, with carrier, duration, departure
 * and arrival, technical stops and the card's background shape. The delegate claims only
 * TicketSegmentFlightItem entries from a TicketItem list, inflates item_ticket_segment_flight, and
 * passes each item to ViewHolder.bind, which fills the meta info, departure, arrival, background
 * and stops in that order. The holder keeps the last bound item in a lateinit field, and the
 * details-button click reads it to report segment and flight indexes to the Listener, so bind must
 * run before any click. Highlight colour, padding and radius are read once per holder and reused
 * on every bind.
 */
package cyvatix.flights.search.ticket.presentation.adapter.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.ui.text.setTextWithRoundedBackground
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.getThemeAttribute
import cyvatix.common.ui.util.getThemeColor
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.ticket.domain.model.TechnicalStop
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentFlightItem.CardPositionType
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentFlightItem
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketSegmentFlightItem.VehicleBadge
import com.ixdelia.utils.network.ImageUrlProvider
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.text.isBlank
import kotlin.text.toIntOrNull
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ticket_segment_flight.*
import ru.cyvatix.core.search.`object`.FlightMeta
import ru.cyvatix.ui.views.getCarrierPlaceholderRes
import ru.cyvatix.utils.StringUtils
import ru.bruimafia.officialtickets.R

/**
 * Adapter delegate for flight-segment rows; the listener it receives is shared by every holder it
 * creates.
 */
class TicketSegmentFlightDelegate(
    val listener: Listener
) : AbsListItemAdapterDelegate<TicketSegmentFlightItem, TicketItem, TicketSegmentFlightDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is false because the RecyclerView attaches the holder view itself; parent
        // is passed only so the layout params resolve.
        val holderView = layoutInflater.inflate(
            R.layout.item_ticket_segment_flight,
            parent,
            false
        )

        return ViewHolder(
            containerView = holderView
        )
    }

    /**
     * The decision rests only on the item's type; the list and position are ignored.
     */
    override fun isForViewType(
        item: TicketItem,
        items: MutableList<TicketItem>,
        position: Int
    ) = item is TicketSegmentFlightItem

    /**
     * Payloads are ignored, so every bind, partial updates included, redraws the whole card.
     */
    override fun onBindViewHolder(
        item: TicketSegmentFlightItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    /**
     * Receives indexes rather than the item, so the receiver must resolve them against its own
     * data.
     */
    interface Listener {
        fun onFlightInfoClicked(
            segmentIndex: Int,
            flightIndex: Int
        )
    }

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        /**
         * Holds whatever was bound last; the click handler reads it when the click happens, so a
         * recycled holder reports its current item.
         */
        lateinit var item: TicketSegmentFlightItem

        /**
         * These three values style the rounded highlight behind departure and arrival airport
         * names.
         */
        val textBackgroundColor: Int
        val textBackgroundPadding: Float
        val textBackgroundRadius: Float

        /**
         * Resources are resolved once here instead of on each bind, since they do not change
         * between items.
         */
        init {
            val resources = itemView.resources
            textBackgroundColor = resources.getColor(ru.cyvatix.core.R.color.lemon_300)
            textBackgroundPadding = resources.getDimensionPixelSize(R.dimen.ticket_highlight_padding).toFloat()
            textBackgroundRadius = resources.getDimensionPixelSize(R.dimen.ticket_highlight_radius).toFloat()
            detailsButton.setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Reads item lazily; clicking before the first bind would hit an
                        // uninitialised lateinit property.
                        this@TicketSegmentFlightDelegate.listener.onFlightInfoClicked(
                            segmentIndex = item.segmentIndex,
                            flightIndex = item.flightIndex,
                        )
                    }
                }
            )
        }

        fun bind(item: TicketSegmentFlightItem) {
            // Must come first: bindMetaInfo calls isMoreHourDuration and getFormattedDuration on
            // this field, not on the argument.
            this.item = item
            bindMetaInfo(
                duration = item.flightDuration,
                airlineName = item.airlineName,
                airlineColor = item.airlineColor,
                carrierIata = item.flightMeta.carrierIata,
                carrierNumber = item.flightMeta.number,
                flightMeta = item.flightMeta,
                isFlightInfoAvailable = item.isFlightInfoAvailable,
                vehicleBadge = item.vehicleBadge
            )
            bindDepartureInfo(
                cityName = item.departureCityName,
                date = item.departureDate,
                time = item.departureTime,
                airportName = item.departureAirportName,
                airportIata = item.departureIata,
                highlight = item.departureHighlight
            )
            bindArrivalInfo(
                cityName = item.arrivalCityName,
                date = item.arrivalDate,
                time = item.arrivalTime,
                airportName = item.arrivalAirportName,
                airportIata = item.arrivalIata,
                highlight = item.arrivalHighlight
            )
            // When cardPositionType is null, the background is not touched, so a recycled holder
            // keeps the one it already had.
            item.cardPositionType?.let(::binItemBackground)
            // The count given to the itinerary view always matches the number of stop rows added
            // below.
            bindTechnicalStops(
                stopsCount = item.technicalStops.size,
                technicalStops = item.technicalStops
            )
        }

        /**
         * Rebuilds the stop rows from scratch; with two stops the layout ends with exactly two
         * TextViews, and with none it is left empty.
         */
        private fun bindTechnicalStops(
            stopsCount: Int,
            technicalStops: List<TechnicalStop>
        ) {
            itineraryView.setStopsCount(stopsCount)
            // Needed because holders are recycled; without it, rows from earlier items would pile
            // up.
            technicalStopsLayout.removeAllViews()

            technicalStops.forEach { technicalStop ->
                val technicalStopText = if (technicalStop.cityName != null) {
                    itemView.getString(
                        ru.cyvatix.core.R.string.ticket_segment_technical_stop,
                        technicalStop.cityName,
                        technicalStop.airportCode
                    )
                } else {
                    itemView.getString(
                        ru.cyvatix.core.R.string.ticket_segment_technical_stop_without_cityname,
                        technicalStop.airportCode
                    )
                }

                // Each row is built in code with a fresh view id, full width and a top margin from
                // the dimension resource.
                val technicalStopTextView = TextView(itemView.context, null, 0).apply {
                    id = View.generateViewId()

                    val margingTopPx = resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.ticket_technical_stop_margin_top)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            0,
                            margingTopPx,
                            0,
                            0
                        )
                    }
                    text = technicalStopText
                    setTextAppearance(ru.cyvatix.core.R.style.TextAppearance_Body3)
                    // The colour is taken from the theme's secondary text attribute, so it follows
                    // the active light or dark theme.
                    setTextColor(context.theme.getThemeAttribute(android.R.attr.textColorSecondary))
                }
                technicalStopsLayout.addView(technicalStopTextView)
            }
        }

        /**
         * Picks one of four duration strings from two tests: whether the vehicle is a plane or
         * helicopter, and whether the duration reaches an hour.
         */
        private fun bindMetaInfo(
            duration: Int,
            airlineName: String,
            airlineColor: String?,
            carrierIata: String,
            carrierNumber: String,
            flightMeta: FlightMeta,
            isFlightInfoAvailable: Boolean,
            vehicleBadge: VehicleBadge?
        ) {
            switchButtonsVisibility(isFlightInfoAvailable)
            bindVehicleBadge(vehicleBadge)

            // Durations are in minutes. A 45-minute non-air leg gets the short ground string with
            // 45. A 150-minute plane leg gets the long flight string with the text from
            // getDurationString.
            flightDurationText.text = when {
                !isAirTransport(flightMeta) && !isMoreHourDuration(item) -> {
                    itemView.getString(ru.cyvatix.core.R.string.ticket_duration_ground_short, duration)
                }

                !isAirTransport(flightMeta) && isMoreHourDuration(item) -> {
                    itemView.getString(ru.cyvatix.core.R.string.ticket_duration_ground_long, getFormattedDuration(item))
                }

                isAirTransport(flightMeta) && !isMoreHourDuration(item) -> {
                    itemView.getString(ru.cyvatix.core.R.string.ticket_duration_flight_short, duration)
                }

                isAirTransport(flightMeta) && isMoreHourDuration(item) -> {
                    itemView.getString(ru.cyvatix.core.R.string.ticket_duration_flight_long, getFormattedDuration(item))
                }

                else -> itemView.getString(ru.cyvatix.core.R.string.ticket_duration_flight_long, getFormattedDuration(item))
            }

            airlineTitle.text = airlineName

            // Night mode is read from the configuration's uiMode bits; the carrier's colour is
            // used only outside night mode, and the theme's primary text colour otherwise.
            val isDarkTheme = itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            if (airlineColor != null && !isDarkTheme) {
                airlineTitle.setTextColor(Color.parseColor(airlineColor))
            } else {
                airlineTitle.setTextColor(airlineTitle.getThemeColor(android.R.attr.textColorPrimary))
            }
            // Placeholder and failure images share one resource chosen from the flight meta, so a
            // missing logo looks the same as one still loading.
            airlineLogo.hierarchy.setPlaceholderImage(flightMeta.getCarrierPlaceholderRes())
            airlineLogo.hierarchy.setFailureImage(flightMeta.getCarrierPlaceholderRes())

            // A carrier number that is not numeric yields a null subcarrier code, and in night
            // mode a transparent logo is requested.
            airlineLogo.setImageURI(
                ImageUrlProvider.carrierLogoSquareImage(
                    iata = carrierIata,
                    subcarrierCode = carrierNumber.toIntOrNull(),
                    size = itemView.resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.ticket_carrier_logo_size),
                    isTransparent = itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                )
            )
        }

        /**
         * A null badge hides the view; text and tint are set only when a badge is present.
         */
        private fun bindVehicleBadge(badge: VehicleBadge?) {
            vehicleBadge.isVisible = badge != null
            if (badge != null) {
                vehicleBadge.text = itemView.getString(badge.textRes)
                vehicleBadge.backgroundTintList = ContextCompat.getColorStateList(itemView.context, badge.colorRes)
            }
        }

        /**
         * Both branches set the text colour, so a highlight from a recycled holder never carries
         * over to an item without one.
         */
        private fun bindDepartureInfo(
            cityName: String,
            date: String,
            time: String,
            airportName: String,
            airportIata: String,
            highlight: Boolean
        ) {
            departureCityText.text = cityName
            departureDateText.text = convertDate(date)
            departureTimeText.text = convertTime(time)

            val formattedAirportName = getAirportName(airportName, airportIata)
            // A highlighted name is drawn in ink_800 on the rounded lemon background set up in
            // init; otherwise it is plain text in text_secondary.
            if (highlight) {
                departureAirportText.setTextColor(departureAirportText.getColor(ru.cyvatix.core.R.color.ink_800))
                departureAirportText.setTextWithRoundedBackground(
                    str = formattedAirportName,
                    backgroundColor = textBackgroundColor,
                    paddings = textBackgroundPadding,
                    cornerRadius = textBackgroundRadius
                )
            } else {
                departureAirportText.setTextColor(departureAirportText.getColor(ru.cyvatix.core.R.color.text_secondary))
                departureAirportText.text = formattedAirportName
            }
        }

        /**
         * Mirrors bindDepartureInfo for the arrival views, including the highlight rules.
         */
        private fun bindArrivalInfo(
            cityName: String,
            date: String,
            time: String,
            airportName: String,
            airportIata: String,
            highlight: Boolean
        ) {
            arrivalCityText.text = cityName
            arrivalDateText.text = convertDate(date)
            arrivalTimeText.text = convertTime(time)

            val formattedAirportName = getAirportName(airportName, airportIata)
            if (highlight) {
                arrivalAirportText.setTextColor(arrivalAirportText.getColor(ru.cyvatix.core.R.color.ink_800))
                arrivalAirportText.setTextWithRoundedBackground(
                    str = formattedAirportName,
                    backgroundColor = textBackgroundColor,
                    paddings = textBackgroundPadding,
                    cornerRadius = textBackgroundRadius
                )
            } else {
                arrivalAirportText.setTextColor(arrivalAirportText.getColor(ru.cyvatix.core.R.color.text_secondary))
                arrivalAirportText.text = formattedAirportName
            }
        }

        /**
         * Parses a yyyy-MM-dd string and reformats it as day, short month and short weekday using
         * the symbols DateUtils provides for this context.
         */
        @SuppressLint("SimpleDateFormat")
        fun convertDate(date: String): String {
            // Parser and formatter both use UTC, so the calendar day is never shifted by the
            // device's time zone; new formatters are built on each call.
            val sourceDateFormat = SimpleDateFormat("yyyy-MM-dd").apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }
            val destDateFormat = SimpleDateFormat(
                "d MMM, EE",
                DateUtils.getFormatSymbolsShort(itemView.context)
            ).apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }

            return DateUtils.convertDateFromTo(date, sourceDateFormat, destDateFormat)
        }

        @SuppressLint("SimpleDateFormat")
        fun convertTime(time: String): String {
            // Reads HH:mm and writes it in the default time format for this context; both sides
            // use UTC, so only the notation changes, never the hour.
            val sourceTimeFormat = SimpleDateFormat("HH:mm").apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }
            val destTimeFormat = DateUtils
                .getDefaultTimeFormat(itemView.context)
                .apply {
                    timeZone = TimeZone.getTimeZone("Etc/UTC")
                }

            return DateUtils.convertDateFromTo(time, sourceTimeFormat, destTimeFormat)
        }

        /**
         * A blank name falls back to the code alone: blank with ABC gives ABC, while Central with
         * ABC gives Central, ABC.
         */
        fun getAirportName(
            airportName: String,
            airportIata: String
        ): String {
            return if (airportName.isBlank()) {
                airportIata
            } else {
                "$airportName, $airportIata"
            }
        }

        /**
         * Formats the item's flightDuration, not the duration argument passed into bindMetaInfo;
         * within bind both come from the same item.
         */
        fun getFormattedDuration(item: TicketSegmentFlightItem): String {
            return StringUtils.getDurationString(itemView.context, item.flightDuration)
        }

        /**
         * Only HELICOPTER and PLANE count as air transport; every other vehicle type gets the
         * ground duration strings.
         */
        fun isAirTransport(flightMeta: FlightMeta): Boolean {
            return flightMeta.vehicleType == VehicleType.HELICOPTER || flightMeta.vehicleType == VehicleType.PLANE
        }

        /**
         * The threshold is 60 minutes: 59 picks a short string and 60 picks a long one.
         */
        fun isMoreHourDuration(item: TicketSegmentFlightItem): Boolean {
            return item.flightDuration >= TimeUnit.HOURS.toMinutes(1)
        }

        private fun switchButtonsVisibility(isFlightInfoAvailable: Boolean) {
            // The details button is shown only when flight info is available, so clicks can happen
            // only on such items.
            detailsButton.isVisible = isFlightInfoAvailable
        }

        private fun binItemBackground(type: CardPositionType) {
            // The when has no else branch, so each CardPositionType must map to a drawable;
            // single, top, middle and bottom shapes let adjacent cards join visually.
            val backgroundResId = when (type) {
                CardPositionType.SINGLE -> ru.cyvatix.core.R.drawable.bg_card_default_single
                CardPositionType.HEADER -> ru.cyvatix.core.R.drawable.bg_card_default_top
                CardPositionType.MIDDLE -> ru.cyvatix.core.R.drawable.bg_card_default_middle
                CardPositionType.FOOTER -> ru.cyvatix.core.R.drawable.bg_card_default_bottom
            }
            itemCard.setBackgroundResource(backgroundResId)
        }
    }
}
