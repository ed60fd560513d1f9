/*
 * Builds a ticket e-mail and a plain-text ticket message from a TicketShareModel, then shows one
 * app chooser that offers both. sendEmail builds the subject and, through getMailBodyForTicket,
 * the HTML body, then wraps them in a mailto intent with createMailIntent and passes that intent
 * on to shareTicket. shareTicket builds the short text message, records a share statistic and
 * calls chooseIntent. chooseIntent gives apps that can also handle mailto the mail intent and
 * gives every other app the text intent. Flight timestamps are seconds multiplied by 1000 and
 * formatted in UTC, while the search time is already in milliseconds and uses the device zone.
 */
package ru.cyvatix.screen.ticket

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.text.Html
import android.text.format.DateFormat

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker

import com.google.android.gms.internal.ads.BaseRouter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

import ru.cyvatix.core.R
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.screen.ticket.feature.sharing.TicketShareModel
import ru.cyvatix.ticket.TicketMailComposer
import ru.cyvatix.utils.PriceUtil
import ru.cyvatix.utils.ShareIntentsComparator
import ru.cyvatix.utils.StringUtils

open class TicketMailRouter(
    val application: Application,
    activityProvider: BaseActivityProvider,
    private val statisticsTracker: StatisticsTracker,
) : BaseRouter(activityProvider) {

    open fun sendEmail(ticketShareModel: TicketShareModel, searchInfo: String) {
        // Airline entries with a null value are dropped, so the composer only ever sees resolved
        // airlines keyed by code.
        val mailModel = TicketMailComposer(
            application,
            ticketShareModel.airlines.mapNotNull { (code, airline) -> airline?.let { code to it } }.toMap(),
            ticketShareModel.proposal,
            ticketShareModel.searchParams
        )
        val segments = mailModel.searchParams.segments

        val titleBuilder = StringBuilder()
        titleBuilder.append(mailModel.context.getString(R.string.ticket_mail_subject_start))
        // The subject has three shapes. If type is 1, every segment's one-way direction is listed
        // with "," between them, so A-B and C-D give " A-B, C-D". A single segment gives one
        // one-way direction. Anything else gives a two-way direction built from the first segment
        // only.
        when {
            mailModel.searchParams.type == 1 -> {
                var delimiter = ""
                segments.forEach {
                    titleBuilder.append(delimiter)
                    titleBuilder.append(" ")
                    titleBuilder.append(
                        mailModel.context.getString(
                            R.string.ticket_mail_subject_oneway_directions,
                            it.origin,
                            it.destination
                        )
                    )
                    delimiter = ","
                }
            }
            segments.size == 1 -> {
                titleBuilder.append(" ")
                titleBuilder.append(
                    mailModel.context.getString(
                        R.string.ticket_mail_subject_oneway_directions,
                        segments[0].origin,
                        segments[0].destination
                    )
                )
                titleBuilder.append(" ")
            }
            else -> {
                titleBuilder.append(" ")
                titleBuilder.append(
                    mailModel.context.getString(
                        R.string.ticket_mail_subject_twoway_directions,
                        segments[0].origin,
                        segments[0].destination
                    )
                )
                titleBuilder.append(" ")
            }
        }
        // The app name from the build info is inserted into the closing subject text.
        titleBuilder.append(" ")
        titleBuilder.append(
            mailModel.context.getString(
                R.string.ticket_mail_subject_end,
                mailModel.buildInfo.appName
            )
        )
        val title = titleBuilder.toString()

        val intent = createMailIntent(
            title,
            getMailBodyForTicket(mailModel, ticketShareModel.searchTime, ticketShareModel.url)
        )
        // A null body, which happens when there are no search params, means nothing is shared at
        // all, not even the plain-text message.
        if (intent != null) {
            shareTicket(
                ticketShareModel,
                searchInfo,
                intent
            )
        }
    }

    /**
     * Builds the HTML body of the ticket e-mail, or returns null when there are no search params.
     */
    private fun getMailBodyForTicket(composer: TicketMailComposer, searchTime: Long, url: String): String? {
        if (composer.context == null) {
            throw RuntimeException("Do not forget to init first, and reset after use!")
        }
        val searchParams = composer.searchParams
        if (searchParams == null) {
            return null
        }
        val segments = searchParams.segments
        val bodyBuilder = StringBuilder()
        bodyBuilder.append(composer.context.getString(R.string.ticket_mail_header))
        when {
            // This uses the same three-way split as the subject, but each direction is rendered by
            // the composer's origin/destination formatter.
            composer.searchParams.type == 1 -> {
                var delimiter = ""
                segments.forEach {
                    bodyBuilder.append(delimiter)
                    bodyBuilder.append(
                        composer.getOriginAndDestinationString(
                            composer.context.getString(R.string.ticket_mail_oneway),
                            it
                        )
                    )
                    delimiter = ","
                }
            }
            segments.size == 1 -> {
                bodyBuilder.append(
                    composer.getOriginAndDestinationString(
                        composer.context.getString(R.string.ticket_mail_oneway),
                        segments[0]
                    )
                )
            }
            else -> {
                bodyBuilder.append(
                    composer.getOriginAndDestinationString(
                        composer.context.getString(R.string.ticket_mail_twoway),
                        segments[0]
                    )
                )
            }
        }

        val passengers = composer.searchParams.passengers
        val detailPassengersText = StringUtils.getDetailPassengersText(
            composer.context,
            passengers.adults,
            passengers.children,
            passengers.infants,
            R.plurals.detail_passengers_adult,
            R.plurals.detail_passengers_child,
            R.plurals.detail_passengers_infant
        )
        // Template tokens are filled with String.replace, which replaces every occurrence of the
        // token, not just the first.
        bodyBuilder.append(
            composer.context.getString(R.string.ticket_mail_passengers)
                .replace("PASSENGERS", detailPassengersText)
        )

        // For each segment the body gets a direction line, the segment's total duration and then
        // one line per flight. The segment index i selects that segment's flights in the proposal.
        for (i in segments.indices) {
            val segment = segments[i]
            val segmentFlights = composer.proposal.getSegmentFlights(i)
            val timeFormat = DateUtils.getDefaultTimeFormat(composer.context)
            // Formatting in UTC prints the stored timestamp as it is, without shifting it into the
            // device's time zone.
            timeFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
            var originName = composer.blockingPlacesRepository.getCityNameForIataSync(segment.origin)
            var destinationName = composer.blockingPlacesRepository.getCityNameForIataSync(segment.destination)
            val directionTemplate = composer.context.getString(R.string.ticket_mail_direction)
            // An empty city name from the repository falls back to the IATA code, so the line
            // never shows a blank place.
            if (originName.isEmpty()) {
                originName = segment.origin
            }
            val directionText = directionTemplate.replace("ORIGIN_NAME", originName)
                .replace("ORIGIN_IATA", segment.origin)
            if (destinationName.isEmpty()) {
                destinationName = segment.destination
            }
            bodyBuilder.append(
                directionText.replace("DESTINATION_NAME", destinationName)
                    .replace("DESTINATION_IATA", segment.destination)
            )

            val durationTemplate = composer.context.getString(R.string.ticket_mail_direction_duration)
            // Total duration includes layovers between consecutive flights
            var duration = 0
            if (segmentFlights != null) {
                // The layover before each flight after the first is added to the flight times. For
                // example, flights of 120 and 90 where the second has a delay of 45 give 120 + 90
                // + 45 = 255. The first flight's delay is ignored.
                for (j in segmentFlights.indices) {
                    val flight = segmentFlights[j]
                    duration += flight.duration
                    if (j > 0) {
                        duration += flight.delay
                    }
                }
            }
            bodyBuilder.append(
                durationTemplate.replace("DURATION", StringUtils.getDurationString(composer.context, duration))
            )

            for (flight in segmentFlights) {
                // The date pattern prints values such as "05 Mar 2024", with the month name taken
                // from the device locale.
                val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
                val departureCalendar = Calendar.getInstance()
                // Flight timestamps are in seconds and are scaled to milliseconds for Calendar.
                departureCalendar.timeInMillis = flight.localDepartureTimestamp * 1000L
                val arrivalCalendar = Calendar.getInstance()
                arrivalCalendar.timeInMillis = flight.localArrivalTimestamp * 1000L
                var departureName = composer.blockingPlacesRepository.getCityNameForIataSync(flight.departure)
                var arrivalName = composer.blockingPlacesRepository.getCityNameForIataSync(flight.arrival)
                var flightText = composer.context.getString(R.string.ticket_mail_flight)
                    .replace("DEP_DATE", dateFormat.format(departureCalendar.time))
                    .replace("DEP_TIME", timeFormat.format(departureCalendar.time))
                if (departureName.isEmpty()) {
                    departureName = flight.departure
                }
                flightText = flightText.replace("ORIGIN_NAME", departureName)
                    .replace("ORIGIN_IATA", flight.departure)
                    .replace("ARR_TIME", timeFormat.format(arrivalCalendar.time))
                if (arrivalName.isEmpty()) {
                    arrivalName = flight.arrival
                }
                flightText = flightText.replace("DESTINATION_NAME", arrivalName)
                    .replace("DESTINATION_IATA", flight.arrival)
                    .replace(
                        "DURATION",
                        StringUtils.getDurationString(composer.context, flight.duration)
                    )
                // The operating carrier code is replaced by the airline's name when the composer
                // knows that airline. The flight label always uses the code, an en dash and the
                // number, for example "XX–123".
                var airlineName = flight.operatingCarrier
                val airlineData = composer.airlines[airlineName]
                if (airlineData != null) {
                    airlineName = airlineData.name
                }
                bodyBuilder.append(
                    flightText.replace("AIRLINE", airlineName)
                        .replace("FLIGHT", flight.operatingCarrier + "\u2013" + flight.number)
                )
            }
        }

        val priceText = composer.context.getString(R.string.ticket_mail_price)
            .replace(
                "PRICE",
                PriceUtil.formatPriceWithCurrency(composer.proposal.purePrice, passengers.passengersCount)
            )
        val passengersCount = passengers.adults + passengers.children + passengers.infants
        bodyBuilder.append(
            priceText.replace(
                "AVG_TEXT",
                if (PriceUtil.needShowAvgPrice(passengersCount)) {
                    composer.context.resources.getString(R.string.price_for_single_passenger)
                } else {
                    ""
                }
            )
                .replace("URL", url)
        )

        val searchCalendar = Calendar.getInstance()
        // searchTime is used directly as milliseconds, unlike the flight timestamps. It is printed
        // in the device zone with its offset, in 24-hour or 12-hour form to match the device
        // setting.
        searchCalendar.timeInMillis = searchTime
        val searchTimeText = SimpleDateFormat(
            if (DateFormat.is24HourFormat(composer.context)) "dd.MM.yyyy, HH:mm Z" else "dd.MM.yyyy, hh:mm a Z",
            Locale.getDefault()
        ).format(searchCalendar.time)

        // The fixed tail is appended in this order: the search time, the social block with each
        // entry separated by <br>, and the about text.
        return bodyBuilder.append(
            composer.context.getString(R.string.ticket_mail_search_time).replace("TIME", searchTimeText)
        )
            .append(composer.context.getString(R.string.ticket_mail_social)).append(" ").append("<br>")
            .append(composer.context.getString(R.string.ticket_mail_vk)).append("<br>")
            .append(composer.context.getString(R.string.ticket_mail_fb)).append("<br>")
            .append(composer.context.getString(R.string.ticket_mail_go)).append("<br>")
            .append(composer.context.getString(R.string.ticket_mail_tw)).append("<br><br>")
            .append(composer.context.getString(R.string.ticket_mail_about))
            .toString()
    }

    private fun createMailIntent(title: String, body: String?): Intent? {
        if (body == null) {
            return null
        }
        // A mailto URI with an empty address lets only mail apps resolve this intent. chooseIntent
        // also uses it to find which packages handle mail.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        // The HTML body is turned into styled text, so mail apps receive formatted content rather
        // than raw tags.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY))
        return intent
    }

    fun shareTicket(
        ticketModel: TicketShareModel,
        searchInfo: String,
        mailIntent: Intent
    ) {
        val context = application.applicationContext
        val airlines = ticketModel.airlines
        val proposal = ticketModel.proposal

        CyvatixDependencies.dependencies.blockingPlacesRepository()
        CyvatixDependencies.dependencies.appBuildInfo()

        val ticketLink = ticketModel.url
        // "dd.MM" is used for each segment's first departure date, also in UTC so no zone shift is
        // applied.
        val flightNumFormatter = SimpleDateFormat("dd.MM")
        flightNumFormatter.timeZone = TimeZone.getTimeZone("Etc/UTC")
        val format = DateUtils.getDefaultTimeFormat(context)
        format.timeZone = TimeZone.getTimeZone("Etc/UTC")

        val sbTicket = StringBuilder()
        sbTicket.append(context.getString(R.string.ticket))
        // A validating carrier missing from airlines is left out. Each segment must have at least
        // one flight.
        val validatingAirline = airlines[proposal.validatingCarrier]
        if (validatingAirline != null) {
            sbTicket.append(" ")
            sbTicket.append(validatingAirline.name)
        }
        // The first loop lists each segment's first departure code, and the second lists each
        // segment's first departure date, with symbol_dash between entries. For example, two
        // segments leaving AAA on 12.05 and BBB on 19.05 give "AAA – BBB" followed by "12.05 –
        // 19.05".
        for (i in 0 until proposal.segments.size) {
            if (i != 0) {
                sbTicket.append(context.getString(R.string.symbol_dash))
            }
            sbTicket.append(" ")
            sbTicket.append(proposal.segments[i].flights[0].departure)
            sbTicket.append(" ")
        }
        for (i in 0 until proposal.segments.size) {
            if (i != 0) {
                sbTicket.append(context.getString(R.string.symbol_dash))
                sbTicket.append(" ")
            }
            sbTicket.append(flightNumFormatter.format(proposal.segments[i].flights[0].localDepartureTimestamp * 1000L))
            sbTicket.append(" ")
        }
        // The "sent at" time is the departure time of the first flight of the first segment,
        // followed by the ticket link on a new line.
        sbTicket.append(context.getString(R.string.ticket_send_at))
            .append(" ")
            .append(format.format(proposal.getSegmentFlights(0)[0].localDepartureTimestamp * 1000L))
            .append("\n")
            .append(ticketLink)

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, sbTicket.toString())
        shareIntent.type = "text/plain"

        // The screen description is sent as the "Referring Screen" parameter. The share counter is
        // incremented here, before the chooser opens, whatever the user picks afterwards.
        val analyticsEventParams = hashMapOf<StatisticsParam, String>().apply {
            put(StatisticsParam.CustomParam("Referring Screen"), searchInfo)
        }

        statisticsTracker.trackEvent(
            StatisticsEvent.TicketShare,
            analyticsEventParams,
            StatisticsProperty.Operation.Increment(StatisticsProperty.TicketShares)
        )
        chooseIntent(shareIntent, mailIntent)
    }

    private fun chooseIntent(shareIntent: Intent, mailIntent: Intent) {
        val packageManager = application.packageManager
        // The chooser wraps a new Intent built from shareIntent. Its own target list comes from
        // this copy, not from the component that the loop below assigns to shareIntent.
        val chooser = Intent.createChooser(
            Intent(shareIntent),
            application.resources.getString(R.string.select_application)
        )
        val resInfo = packageManager.queryIntentActivities(shareIntent, 0)
        val intentList: MutableList<LabeledIntent> = ArrayList()
        val alreadyUsedPackages: MutableList<String> = ArrayList()
        val emailPackages: MutableList<String> = ArrayList()
        // These are the packages that can handle the mailto intent; they decide which intent each
        // share target gets.
        application.packageManager.queryIntentActivities(mailIntent, 0).forEach { emailPackages.add(it.activityInfo.packageName) }
        for (i in resInfo.indices) {
            val ri = resInfo[i]
            val packageName = ri.activityInfo.packageName
            // Only the first activity of each package is used, and two package names are always
            // left out of the list.
            if (!alreadyUsedPackages.contains(packageName) && packageName != "com.sonyericsson.conversations" && packageName != "com.estrongs.android.pop") {
                alreadyUsedPackages.add(packageName)
                if (emailPackages.contains(packageName)) {
                    mailIntent.component =
                        ComponentName(packageName, ri.activityInfo.name)
                    // A package that also handles mailto is offered the mail intent, pointed at
                    // this activity, so it receives the subject and the HTML body instead of the
                    // short text.
                    intentList.add(
                        LabeledIntent(
                            mailIntent,
                            packageName,
                            ri.loadLabel(packageManager),
                            ri.icon
                        )
                    )
                } else {
                    shareIntent.component =
                        ComponentName(packageName, ri.activityInfo.name)
                    intentList.add(
                        LabeledIntent(
                            shareIntent,
                            packageName,
                            ri.loadLabel(packageManager),
                            ri.icon
                        )
                    )
                }
            }
        }

        Collections.sort(intentList, ShareIntentsComparator())
        // The sorted labeled intents are passed as initial intents, which the chooser shows before
        // its own resolved targets.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())

        activity().startActivity(chooser)
    }
}
