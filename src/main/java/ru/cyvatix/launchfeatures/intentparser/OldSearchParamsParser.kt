/*
 * Turns launch links whose query carries origin, destination, departure, an optional return date,
 * class and passenger counts into a SearchParams.Builder. parseParams returns null when neither
 * origin nor destination is present, and CompatSearchParamsParser then falls back to the newer
 * parser. Otherwise both place codes must be known to the blocking places repository, or a
 * BadLaunchException is thrown. Dates pass through convertDateToServerFormat before they reach the
 * builder.
 */
package ru.cyvatix.launchfeatures.intentparser

import android.content.Intent
import android.net.Uri

import cyvatix.common.date.legacy.DateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.launchfeatures.BadLaunchException

class OldSearchParamsParser : BaseSearchUrlParser {

    @Throws(BadLaunchException::class)
    fun convertDateToServerFormat(date: String): String {
        try {

            val inputDateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
            val outDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

            inputDateFormat.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            outDateFormat.timeZone = TimeZone.getTimeZone("Europe/Moscow")

            // Dashes become dots, so both dd-MM-yyyy and dd.MM.yyyy input parse and come out as
            // yyyy-MM-dd in the Moscow zone; an empty result from DateUtils is handled like a
            // parse failure.
            return DateUtils.convertDateFromTo(date.replace("-", "."), inputDateFormat, outDateFormat)
                .ifEmpty { throw ParseException(date, 0) }
        } catch (e: ParseException) {
            throw BadLaunchException("Wrong date", R.string.bad_launch_wrong_date)
        }

    }

    @Throws(BadLaunchException::class)
    override fun parseParams(intent: Intent): SearchParams.Builder? {
        val data = intent.data ?: throw BadLaunchException("no data", R.string.bad_launch_error)
        if (!(data.queryParameterNames.contains("origin") || data.queryParameterNames.contains("destination"))) {
            return null
        }
        val origin = data.getQueryParameter("origin")
        val destination = data.getQueryParameter("destination")
        val departure = data.getQueryParameter("departure")
        val backward = data.getQueryParameter("return")
        val mClass = data.getQueryParameter("class")
        val blockingPlacesRepository = CyvatixDependencies.dependencies.blockingPlacesRepository()
        // Origin, destination and departure are all required, and both codes must resolve to a
        // non-empty place; a failed check throws instead of returning null.
        if (origin != null && destination != null && departure != null
            && !blockingPlacesRepository.getPlaceForIataSync(origin).isEmpty()
            && !blockingPlacesRepository.getPlaceForIataSync(destination).isEmpty()
        ) {
            val builder = SearchParams.Builder()
            builder.addSegment(origin, destination, convertDateToServerFormat(departure))
            if (backward != null) {
                // The return leg reverses the outbound places.
                builder.addSegment(destination, origin, convertDateToServerFormat(backward))
            }
            if (mClass == null) {
                builder.tripClass("Y")
            } else {
                // A missing class gives "Y"; -1, 0 and 1 map to "W", "Y" and "C", and any other
                // number gives "Y". A value that is not a number throws NumberFormatException.
                when (mClass.toInt()) {
                    -1 -> builder.tripClass("W")
                    0 -> builder.tripClass("Y")
                    1 -> builder.tripClass("C")
                    else -> builder.tripClass("Y")
                }
            }
            builder.passengers(Passengers(
                parsePassengersCount(data, "adults"),
                parsePassengersCount(data, "children"),
                parsePassengersCount(data, "infants")
            ))
            return builder
        } else {
            throw BadLaunchException("Wrong iatas. Url: ${data.path}", R.string.bad_launch_error)
        }
    }

    private fun parsePassengersCount(uri: Uri, name: String): Int {
        // A missing count defaults to 0, for adults too; a value that is not a number throws
        // NumberFormatException.
        val paramValue = uri.getQueryParameter(name) ?: "0"
        return paramValue.toInt()
    }
}
