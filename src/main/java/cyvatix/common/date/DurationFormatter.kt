/*
 * Turns a duration in minutes into a rounded text in days, hours, half hours or minutes, with unit
 * words taken from plural and string resources.
 */
@file:JvmName("DurationFormatter")

package cyvatix.common.date

import android.content.res.Resources

import java.text.DecimalFormat

import kotlin.math.roundToInt

import ru.cyvatix.core.R

fun getRoundedDurationString(resources: Resources, totalMinutes: Int): String {
    // Fractional hours, e.g. 100 minutes gives about 1.67; days then come from the truncated
    // hours, so 2879 minutes (47.98 hours) gives 1 day.
    val hours = totalMinutes / 60.0f
    val days = hours.toInt() / 24

    return when {
        days >= 2 -> "$days ${resources.getQuantityString(R.plurals.days, days)}"
        // Reached for more than 8 hours and fewer than 48, e.g. 600 minutes rounds to "10" hours.
        hours > 8 -> buildHoursString(resources, hours.roundToInt())
        totalMinutes >= 90 -> {
            val minute = totalMinutes % 60
            // Between 16 and 45 minutes past the hour the value snaps to a half hour: 100 minutes
            // gives 1.5, 150 minutes gives 2.5; other remainders round to whole hours, e.g. 120
            // minutes gives 2.
            if (minute in 16..45) {
                val halfHours = Math.floor(hours.toDouble()).toFloat() + 0.5f
                // The half-hour value itself is still shown; this count only picks the plural
                // form, so 1.5 uses the plural for 2.
                val hoursToShow = if (halfHours < 2) 2 else halfHours.toInt()
                val hoursText = resources.getQuantityString(R.plurals.hours, hoursToShow)
                // DecimalFormat follows the default locale, so the separator may be a comma.
                val formattedHalfHours = DecimalFormat("#.#").format(halfHours)
                "$formattedHalfHours $hoursText"
            } else {
                buildHoursString(resources, hours.roundToInt())
            }
        }
        else -> "$totalMinutes ${resources.getString(R.string.minute_short)}"
    }
}

fun buildHoursString(resources: Resources, count: Int): String =
    "$count ${resources.getQuantityString(R.plurals.hours, count)}"
