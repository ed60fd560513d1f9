package cyvatix.common.date

import java.util.Locale

import kotlin.math.abs

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.temporal.ChronoUnit

object DateUtils {

    fun actualToday(): LocalDate {
        val actualToday: LocalDate
        val zonedDateTime: ZonedDateTime = ZonedDateTime.now()
        // When GMT-12 is still on the previous day, that earlier date is returned, so the result
        // is the earliest date still current somewhere on Earth.
        actualToday = if (zonedDateTime.isPreviousDayActualAnywhereOnThePlanet()) {
            zonedDateTime.toLocalDate().minusDays(1)
        } else {
            zonedDateTime.toLocalDate()
        }
        return actualToday
    }

    /**
     * This uses the plain system date, without the shift applied in actualToday.
     */
    fun tomorrow(): LocalDate = LocalDate.now().plusDays(1)

    fun isPreviousDayActualAnywhereOnThePlanet(): Boolean =
        ZonedDateTime.now().isPreviousDayActualAnywhereOnThePlanet()

    fun ZonedDateTime.isPreviousDayActualAnywhereOnThePlanet(): Boolean {
        // GMT-12 is the last zone to enter a new day, so if today's date in the current zone differs from the date in GMT-12,
        // the previous day is still current there.
        return toLocalDate() != this.withZoneSameInstant(ZoneId.of("GMT-12")).toLocalDate()
    }

    fun daysBetween(day1: LocalDate, day2: LocalDate, shouldIncludeLastDay: Boolean): Int {
        // abs makes argument order irrelevant, e.g. the 1st and the 3rd give 2, or 3 when the last
        // day is included.
        return abs(day1.until(day2, ChronoUnit.DAYS).toInt()) + if (shouldIncludeLastDay) 1 else 0
    }

    /**
     * Returns a formatter for the pattern with the default locale and its decimal style.
     */
    fun fromPattern(pattern: String): DateTimeFormatter {
        val locale: Locale = Locale.getDefault()
        // The decimal style makes digits follow the locale's zero digit instead of always ASCII.
        return DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
    }
}
