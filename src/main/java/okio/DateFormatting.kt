package okio

import android.content.Context
import android.text.format.DateUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle
import java.util.Locale

// Date helpers of the app; the okio library has none of these.

/**
 * True when this date lies from start to end, both included.
 */
fun LocalDate.isBetween(start: LocalDate, end: LocalDate): Boolean = !isBefore(start) && !isAfter(end)

/**
 * Milliseconds of the start of this day in UTC.
 */
fun getTimeUTC(date: LocalDate): Long = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * Milliseconds of this date and time read as UTC.
 */
fun LocalDateTime.getTimeUTC(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * Milliseconds of the start of this day in the device's time zone.
 */
fun LocalDate.getTime(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * The time in the device locale's short form, e.g. "14:00" or "2:00 PM".
 */
fun LocalTime.format(): String = format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault()))

/**
 * The full name of the month in the given locale.
 */
fun Month.getDisplayName(locale: Locale = Locale.getDefault()): String = getDisplayName(TextStyle.FULL, locale)

/**
 * Day and abbreviated month in the device locale, e.g. "5 Mar".
 */
fun LocalDate.printMediumDateWithoutYear(context: Context): String =
    DateUtils.formatDateTime(
        context,
        getTime(),
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
    )

@JvmName("printMediumDateWithoutYearOf")
fun printMediumDateWithoutYear(date: LocalDate, context: Context): String = date.printMediumDateWithoutYear(context)

/**
 * Day and abbreviated month, e.g. "5 Mar".
 */
fun LocalDate.short_(): String = format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()))
