/*
 * Formats a distance given in meters as localized text in kilometers, miles or rounded meters. The
 * format strings and unit symbols are read from resources once, at construction. Every path fills
 * a format with a number and then a symbol, in the default locale.
 */
package com.calbelor.utils

import android.content.res.Resources
import com.ixdelia.utils.distance.UnitSystem
import java.util.Locale
import kotlin.math.ceil
import ru.cyvatix.core.R

class DistanceFormatter(resources: Resources) {

    val metersFormat: String = resources.getString(R.string.hl_meters_format)
    val kmMilesFormat: String = resources.getString(R.string.hl_km_miles_format)

    val kilometersSymbol: String = resources.getString(R.string.hl_kilometers_symbol)
    val milesSymbol: String = resources.getString(R.string.hl_miles_symbol)
    val metersSymbol: String = resources.getString(R.string.hl_meters_symbol)

    fun formatShort(distance: Int, unitSystem: UnitSystem) =
        if (unitSystem == UnitSystem.METRIC) formatToKms(distance) else formatToMiles(distance)

    fun formatShortWithFirstKmScaledToMeters(distance: Int, unitSystem: UnitSystem): String {
        return when {
            // Only metric distances under 1000 m are shown in meters; miles never switch to a
            // smaller unit.
            unitSystem == UnitSystem.METRIC && distance < 1000 -> {
                // Rounds up to the next ten meters: 423 gives 42.3, ceil 43, so 430.
                val meters = (ceil(distance.toFloat() / 10) * 10).toInt()
                String.format(Locale.getDefault(), metersFormat, meters, metersSymbol)
            }
            unitSystem == UnitSystem.METRIC -> formatToKms(distance)
            else -> formatToMiles(distance)
        }
    }

    fun formatToKms(distance: Int): String {
        val kilometers = distance / 1000.0
        return String.format(Locale.getDefault(), kmMilesFormat, kilometers, kilometersSymbol)
    }

    fun formatToMiles(distance: Int): String {
        // Meters per international mile.
        val miles = distance / 1609.344
        return String.format(Locale.getDefault(), kmMilesFormat, miles, milesSymbol)
    }

}
