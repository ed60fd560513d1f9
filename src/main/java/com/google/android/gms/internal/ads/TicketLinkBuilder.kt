package com.google.android.gms.internal.ads

import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Fills a ticket link template: zzb holds the template, zzc the search params, zzd the ticket and
 * zza the search time in milliseconds.
 */
class TicketLinkBuilder(
    @JvmField val zzb: Any,
    @JvmField val zzc: Any,
    @JvmField val zzd: Any,
    @JvmField val zza: Long
) {

    /**
     * The search in the form the app's search links are read in: the route as codes with ddMM
     * dates ("mow1503led1803" for a return trip, "-" before a leg that does not start where the
     * last one ended), the class letter, and one digit each for adults, children and infants.
     */
    fun generateSearchInfo(searchParams: SearchParams): String {
        val segments = searchParams.segments
        val builder = StringBuilder()
        segments.forEachIndexed { index, segment ->
            val date = toDayMonth(segment.date)
            when {
                index == 0 -> builder.append(segment.origin).append(date).append(segment.destination)
                segment.origin != segments[index - 1].destination ->
                    builder.append('-').append(segment.origin).append(date).append(segment.destination)
                index == segments.size - 1 && segment.destination == segments[0].origin -> builder.append(date)
                else -> builder.append(date).append(segment.destination)
            }
        }
        val passengers = searchParams.passengers
        return builder.append(searchParams.tripClass ?: "Y")
            .append(passengers.adults)
            .append(passengers.children)
            .append(passengers.infants)
            .toString()
    }

    fun generateSignature(proposal: Proposal): String = proposal.sign

    /**
     * The day of the search as ddMMyyyy, in UTC.
     */
    fun generateSearchDate(searchTimestamp: Long): String =
        SimpleDateFormat("ddMMyyyy", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(searchTimestamp))

    // Segment dates come as yyyy-MM-dd.
    private fun toDayMonth(date: String): String = date.substring(8, 10) + date.substring(5, 7)
}
