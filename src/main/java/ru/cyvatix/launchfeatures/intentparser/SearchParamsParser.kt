/*
 * Parses path-style search links. The last path segment encodes up to seven place codes with
 * optional ddMM dates, an optional class letter and one to three passenger digits. parseParams
 * matches that segment against a case-insensitive pattern and copies each capture group, by group
 * number, into a 26-slot array. convertToSearchParams then walks the place-code slots in
 * IATA_INDEXES, reading each place's date one slot later and the next place three slots later, and
 * builds segments, class and passengers. Any failure inside the parse is rethrown as a
 * BadLaunchException carrying the link's host and path.
 */
package ru.cyvatix.launchfeatures.intentparser

import android.content.Intent
import android.net.Uri

import cyvatix.common.date.legacy.DateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.launchfeatures.BadLaunchException
import ru.cyvatix.utils.SearchParamsUtils

class SearchParamsParser : BaseSearchUrlParser {

    private val appPreferences = CyvatixDependencies.dependencies.appPreferences()
    private val blockingPlacesRepository = CyvatixDependencies.dependencies.blockingPlacesRepository()

    @Throws(BadLaunchException::class)
    override fun parseParams(intent: Intent): SearchParams.Builder? {
        // Missing data throws IllegalStateException here; this is outside the try, so it is not
        // wrapped in a BadLaunchException.
        val data: Uri = checkNotNull(intent.data)
        val path = data.path
        // Used only in error messages.
        val url: String = data.host + "/" + data.path
        if (path == null) {
            return null
        }
        if (path.isEmpty()) {
            return null
        }
        try {
            val pathSegments = data.pathSegments
            val pathSegment: String = pathSegments[pathSegments.size - 1]
            // Anything after a literal "?" in the segment is dropped before matching.
            val segmentParts = pathSegment.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val dataPart: String = segmentParts[0]

            val pattern = Pattern.compile(
                "([ac])?([a-zа-я]{3})(\\d{4})" +
                    "([ac])?([a-zа-я]{3})(\\d{4}|-)?" +
                    "(?:([ac])?([a-zа-я]{3})(\\d{4}|-)?)?" +
                    "(?:([ac])?([a-zа-я]{3})(\\d{4}|-)?)?" +
                    "(?:([ac])?([a-zа-я]{3})(\\d{4}|-)?)?" +
                    "(?:([ac])?([a-zа-я]{3})(\\d{4}|-)?)?" +
                    "(?:([ac])?([a-zа-я]{3})(\\d{4})?)?" +
                    "([bYCWF])?(\\d)(\\d)?(\\d)?", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            )
            var urlFound = false
            // The 26 slots hold group 0 plus the pattern's 25 groups; a group that took no part in
            // a match is stored as null.
            val fieldsList = arrayOfNulls<String>(26)
            val matcher = pattern.matcher(dataPart)
            // Each match overwrites the array, so when there are several matches the last one
            // wins.
            while (matcher.find()) {
                urlFound = true
                val count = matcher.groupCount()
                if (count >= 0) {
                    for (i in 0..count) {
                        fieldsList[i] = matcher.group(i)
                    }
                }
            }
            if (!urlFound) throw BadLaunchException("Initial or invalid url : $url", R.string.bad_launch_error)
            return convertToSearchParams(fieldsList)
        } catch (e: Exception) {
            // This also re-wraps BadLaunchExceptions thrown above and in convertToSearchParams.
            throw BadLaunchException("Wrong url: $url", e)
        }
    }

    @Throws(BadLaunchException::class)
    private fun convertToSearchParams(fields: Array<String?>): SearchParams.Builder {
        val builder = SearchParams.Builder()
            .currency(appPreferences.currency.get())
            .source(".url")
        val departureFormat = SimpleDateFormat("ddMMyyyy").apply {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }
        val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }
        // Example: "mow1505led1" puts "mow" in slot 2, "1505" in slot 3, "led" in slot 5 and "1"
        // in slot 23. Slot 2 takes slot 5 as its destination and gives mow to led; slot 5 has no
        // date, so it adds nothing. With "mow1505led20051", slot 5 has date "2005" and no
        // following place, so the closing branch adds led back to mow.
        for (fieldIndex in fields.indices) {
            if (IATA_INDEXES.contains(fieldIndex)) {
                val origin: String? = fields[fieldIndex]
                val destination: String? = if (fieldIndex == 20) null else fields[fieldIndex + 3]
                var departDate: String? = null
                if (fields[fieldIndex + 1] != null && fields[fieldIndex + 1] != "-") {
                    // The four captured digits are ddMM, and the current year is appended so they
                    // parse as ddMMyyyy.
                    val date = fields[fieldIndex + 1] + Calendar.getInstance()[Calendar.YEAR]
                    try {
                        val departureTime: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Moscow"))
                        departureTime.setTime(departureFormat.parse(date))
                        val now: Calendar = Calendar.getInstance()
                        val ifNowEqualsToday: Boolean = !DateUtils.areDatesOfOneDay(departureTime, now)
                        val departureBeforeNow: Boolean = departureTime.before(now)
                        // A date before now that is not on today's date moves to next year: 15 May
                        // parsed on 20 May becomes 15 May of the following year, while today's
                        // date is kept as is.
                        if (departureBeforeNow && ifNowEqualsToday) {
                            departureTime.add(Calendar.YEAR, 1)
                        }
                        departDate = serverFormat.format(departureTime.getTime())
                    } catch (e: ParseException) {
                        throw BadLaunchException("Wrong depart date", R.string.bad_launch_wrong_depart_date)
                    }
                }

                // Slot 2 always has a date and a next place in any match, so it always takes the
                // origin-to-destination branch.
                val wrongPattern = fieldIndex == 2
                // Slot 20 has no next place; for the other slots, slot +4 is the next place's
                // date.
                val oneway = fieldIndex == 20 || fields[fieldIndex + 4] == null
                var segment: Segment? = null

                // A place without a date produces no segment.
                if (departDate != null && origin != null) {
                    // The origin must resolve to a known place, and so must the destination when
                    // there is one.
                    if ((blockingPlacesRepository.getPlaceForIataSync(origin).isEmpty()
                            || (destination != null) && blockingPlacesRepository.getPlaceForIataSync(destination).isEmpty())
                    ) {
                        throw BadLaunchException("Wrong iatas", R.string.bad_launch_error)
                    }
                    segment = Segment()
                    // When a later place has no following place and oneway holds, the segment
                    // returns to the first place in slot 2.
                    if (!wrongPattern && (destination == null)) {
                        if (oneway) {
                            segment.setOrigin(origin)
                            segment.setOriginType(getPlaceType(origin))
                            segment.setDate(departDate)
                            segment.setDestination(fields[2])
                            segment.setDestinationType(getPlaceType(fields[2] ?: ""))
                        }
                    } else {
                        segment.setOrigin(origin)
                        segment.setOriginType(getPlaceType(origin))
                        segment.setDate(departDate)
                        segment.setDestination(destination)
                        segment.setDestinationType(getPlaceType(destination ?: ""))
                    }
                }

                if (segment != null) {
                    builder.addSegment(segment)
                }
            }
        }

        // Slot 22 holds the class letter: null or Y gives "Y", b or C gives "C", W gives "W", and
        // anything else, F included, gives "Y".
        val segmentClass = fields[22]
        if (segmentClass == null || segmentClass.equals("Y", ignoreCase = true)) {
            builder.tripClass("Y")
        } else if (segmentClass.equals("b", ignoreCase = true) || segmentClass.equals("C", ignoreCase = true)) {
            builder.tripClass("C")
        } else if (segmentClass.equals("W", ignoreCase = true)) {
            builder.tripClass("W")
        } else {
            builder.tripClass("Y")
        }

        // Each passenger slot holds a single digit, so counts run from 0 to 9; adults default to
        // 1, children and infants to 0.
        val adults: Int = fields[23]?.toIntOrNull() ?: 1
        val children: Int = fields[24]?.toIntOrNull() ?: 0
        val infants: Int = fields[25]?.toIntOrNull() ?: 0

        builder.passengers(Passengers(adults, children, infants))
        return builder
    }

    private fun getPlaceType(locationId: String): Int {
        return SearchParamsUtils.convertToSegmentType(blockingPlacesRepository.getPlaceForIataSync(locationId).type)
    }

    companion object {

        /**
         * Slots of the seven place-code groups; each date sits one slot after its place, and the
         * next place sits three slots after it.
         */
        private val IATA_INDEXES = arrayOf(2, 5, 8, 11, 14, 17, 20)
    }
}
