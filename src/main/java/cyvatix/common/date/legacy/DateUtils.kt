/*
 * Converts between date strings, Date, Calendar and LocalDate values with SimpleDateFormat, mostly
 * around the yyyy-MM-dd server format, and builds format symbols adjusted from string resources.
 * Most parsing helpers log a failure and return null, an empty string or false, while
 * getCalendarObject turns a failed parse into an exception. The shared serverDateFormat instance
 * is reused by several methods. Conversions that must keep the same day set both parser and
 * printer to UTC or GMT, and the date-shift-line checks compare wall-clock millis by adding zone
 * offsets to instants.
 */
package cyvatix.common.date.legacy

import android.content.Context
import android.text.format.DateFormat

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.core.R

import timber.log.Timber

object DateUtils {

    /**
     * Locale.ROOT keeps ASCII digits in the server format whatever the device locale is.
     */
    @JvmField
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    @JvmField
    val serverLocalDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @JvmStatic
    fun dateToServerDateFormat(date: Date): String {
        // Uses the same pattern and locale as serverDateFormat, with a new instance for each call.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)
    }

    @JvmStatic
    fun getDateFromServerFormat(dateString: String?): Date? {
        return parseDateString(dateString, "yyyy-MM-dd")
    }

    @JvmStatic
    fun getSearchFormTodayDate(): String {
        val cal = Calendar.getInstance()

        return serverDateFormat.format(cal.time)
    }

    @JvmStatic
    fun getSearchFormNextDayDate(today: String?): String {
        val todayCal = Calendar.getInstance()
        try {
            // If parsing fails, the calendar keeps the current moment, so the result is computed
            // from now.
            todayCal.time = requireNotNull(serverDateFormat.parse(today))
        } catch (e: ParseException) {
            Timber.e(e, "OLOLO")
        }

        // переходим на следующий день, только если дата раньше, чем через год от текущей

        val date = todayCal.time
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 1)
        val nextYearDate = nextYear.time
        // The limit is exactly one year from this moment, time of day included, and a parsed date
        // sits at local midnight.
        if (date.before(nextYearDate)) {
            todayCal.add(Calendar.DATE, 1)
        }

        return serverDateFormat.format(todayCal.time)
    }

    fun getTimeInMillis(dateString: String?, dateFormat: String?): Long {
        val cal = Calendar.getInstance()
        try {
            // The GMT zone makes "yyyy-MM-dd" give UTC midnight and "HH:mm" give millis since the
            // epoch day, e.g. "10:30" gives 37,800,000. On a ParseException the calendar keeps the
            // current time.
            val date = SimpleDateFormat(dateFormat, Locale.getDefault())
            date.timeZone = TimeZone.getTimeZone("GMT")
            cal.time = requireNotNull(date.parse(dateString))
        } catch (e: ParseException) {
            Timber.e(e, "Parse exception")
        }

        return cal.timeInMillis
    }

    @JvmStatic
    fun getDefaultTimeFormat(context: Context): SimpleDateFormat {
        // Follows the device's 12/24-hour setting and replaces the locale's AM/PM strings with the
        // resource ones.
        val formatString: Int = if (DateFormat.is24HourFormat(context)) {
            R.string.time_24_hour_format
        } else {
            R.string.time_12_hour_format
        }

        val pattern = context.getString(formatString)
        val formatSymbols = DateFormatSymbols(Locale.getDefault())
        val amSymbol = context.getString(R.string.am_symbol)
        val pmSymbol = context.getString(R.string.pm_symbol)
        formatSymbols.amPmStrings = arrayOf(amSymbol, pmSymbol)

        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.dateFormatSymbols = formatSymbols

        return format
    }

    @JvmStatic
    fun getFormatSymbolsMonthsInNominative(context: Context): DateFormatSymbols {
        val monthsInNominative = DateFormatSymbols(Locale.getDefault())
        // Only the full month names are replaced, in the form the resource array gives them.
        monthsInNominative.months = context.resources.getStringArray(R.array.months)

        return monthsInNominative
    }

    @JvmStatic
    fun getFormatSymbolsShort(context: Context): DateFormatSymbols {
        val customFormatSymbols = DateFormatSymbols(Locale.getDefault())
        customFormatSymbols.shortMonths = context.resources.getStringArray(R.array.months_short_3)
        customFormatSymbols.shortWeekdays = context.resources.getStringArray(R.array.weeks_short_2)
        return customFormatSymbols
    }

    fun getTimestampFromDateAndTime(date: String?, time: String?): Long {
        val dateMillis = getTimeInMillis(date, "yyyy-MM-dd")
        val timeMillis = getTimeInMillis(time, "HH:mm")
        // A UTC-midnight date plus a time-of-day offset, both from getTimeInMillis, gives the UTC
        // instant, which is returned in whole seconds.
        val resultTimeMillis = dateMillis + timeMillis

        return resultTimeMillis / 1000
    }

    @JvmStatic
    fun isDateMoreThanOneYearAfterToday(dateString: String?): Boolean {
        var serverDate: Date? = null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            serverDate = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val oneYearAfterTodayDate = Calendar.getInstance()
        oneYearAfterTodayDate.add(Calendar.YEAR, 1)

        val serverDateCalendar = Calendar.getInstance()
        // An unparseable date gives false. Otherwise the result is true only when the date is
        // strictly after now plus one year.
        serverDateCalendar.time = serverDate ?: return false
        return oneYearAfterTodayDate.before(serverDateCalendar)
    }

    @JvmStatic
    fun isDateBeforeDateShiftLine(checkDate: Calendar): Boolean {
        // Today's midnight in the fixed GMT-11 zone. Adding its zone offset (-39,600,000 ms) turns
        // the instant into wall-clock millis as if read in UTC.
        val calendarInstance = Calendar.getInstance(TimeZone.getTimeZone("GMT-11"))
        calendarInstance[Calendar.HOUR_OF_DAY] = 0
        calendarInstance[Calendar.MINUTE] = 0
        calendarInstance[Calendar.SECOND] = 0
        calendarInstance[Calendar.MILLISECOND] = 0

        val lineMillis = calendarInstance.timeInMillis + calendarInstance[Calendar.ZONE_OFFSET]
        // The checked date gets the same wall-clock treatment in its own zone, including DST, so
        // the two values compare local calendar times rather than instants.
        val dateWithOffset =
            checkDate.timeInMillis + checkDate[Calendar.ZONE_OFFSET] + checkDate[Calendar.DST_OFFSET]
        return lineMillis > dateWithOffset
    }

    @JvmStatic
    fun isDateBeforeDateShiftLine(dateString: String?): Boolean {
        val localeDate = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            // If parsing fails, the check runs on the current moment.
            val date = simpleDateFormat.parse(dateString)
            localeDate.time = requireNotNull(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return isDateBeforeDateShiftLine(localeDate)
    }

    @JvmStatic
    fun isFirstDateBeforeSecondDateWithDayAccuracy(
        dateStringFirst: String?,
        dateStringSecond: String?
    ): Boolean {
        var firstDate: Date? = null
        var secondDate: Date? = null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            // Both parses share one try block, so a failure on the first leaves the second date
            // null as well and the method returns false.
            firstDate = simpleDateFormat.parse(dateStringFirst)
            secondDate = simpleDateFormat.parse(dateStringSecond)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val calendarFirst = Calendar.getInstance()
        calendarFirst.time = firstDate ?: return false
        val calendarSecond = Calendar.getInstance()
        calendarSecond.time = secondDate ?: return false
        // Dates that fall on the same calendar day give false even if the first is earlier by
        // time.
        return calendarFirst.before(calendarSecond) && !areDatesOfOneDay(
            calendarFirst,
            calendarSecond
        )
    }

    /**
     * Each calendar's fields are read in its own zone; there is no conversion to a common zone.
     */
    fun areDatesOfOneDay(calendarFirst: Calendar, calendarSecond: Calendar): Boolean {
        return calendarFirst[Calendar.YEAR] == calendarSecond[Calendar.YEAR]
            && calendarFirst[Calendar.MONTH] == calendarSecond[Calendar.MONTH] && calendarFirst[Calendar.DAY_OF_MONTH] == calendarSecond[Calendar.DAY_OF_MONTH]
    }

    fun getDaysBetween(firstDate: String, dateStringTo: String?, includeLastDay: Boolean): Int {
        val calendarFrom = getCalendarObject(firstDate, "yyyy-MM-dd")
        val calendarTo = getCalendarObject(dateStringTo, "yyyy-MM-dd")

        // Milliseconds are divided by 86,400,000 and truncated, e.g. 48 hours gives 2, or 3 with
        // includeLastDay. The result is negative when dateStringTo is earlier. Local zone and DST
        // offsets are added so an offset change does not shorten the interval.
        return (calendarTo.timeInMillis + calendarTo[Calendar.ZONE_OFFSET] + calendarTo[Calendar.DST_OFFSET]
            - calendarFrom.timeInMillis - calendarFrom[Calendar.ZONE_OFFSET] - calendarFrom[Calendar.DST_OFFSET]).toFloat()
            .div(1000 * 60 * 60 * 24).toInt() + if (includeLastDay) 1 else 0
    }

    fun getCalendarObject(dateString: String?, dateFormat: String): Calendar {
        val calendarObject = Calendar.getInstance()
        // A null string or a failed parse makes parseDateString return null, which requireNotNull
        // turns into an IllegalArgumentException.
        calendarObject.time = requireNotNull(parseDateString(dateString, dateFormat))
        return calendarObject
    }

    @JvmStatic
    fun parseDateString(dateString: String?, dateFormat: String?): Date? {
        var resultDate: Date? = null
        // A null input returns null without logging; only a ParseException is logged.
        if (dateString == null) return resultDate
        val format = SimpleDateFormat(dateFormat, Locale.getDefault())
        try {
            resultDate = format.parse(dateString)
        } catch (e: ParseException) {
            Timber.e(e)
        }

        return resultDate
    }

    fun toLocalDate(date: Date): LocalDate {
        // Takes the calendar date in the system default zone, which can differ from the date seen
        // in UTC.
        return Instant.ofEpochMilli(date.time)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }

    @JvmStatic
    fun convertDateFromToWithoutDot(
        inputDateString: String?,
        inputDateFormat: String?,
        outputDateFormat: String
    ): String {
        val outputDate = convertDateFromTo(inputDateString, inputDateFormat, outputDateFormat)

        // The regex matches only patterns with exactly one run of three Ms, e.g. "d MMM", not "d
        // MMMM". Only then are dots removed from the whole output.
        return if (Regex("[^M]*M{3}[^M]*").matches(outputDateFormat)) outputDate.replace(
            ".",
            ""
        ) else outputDate
    }

    fun convertDateFromTo(
        inputDateString: String?,
        inputDateFormat: String?,
        outputDateFormat: String?
    ): String {
        val formatEnglishInput = SimpleDateFormat(inputDateFormat, Locale.getDefault())
        val defaultOutputFormat = SimpleDateFormat(outputDateFormat, Locale.getDefault())

        // Parsing and printing in the same UTC zone keeps the calendar day from shifting between
        // input and output.
        val timeZone = TimeZone.getTimeZone("Etc/UTC")
        formatEnglishInput.timeZone = timeZone
        defaultOutputFormat.timeZone = timeZone

        return convertDateFromTo(inputDateString, formatEnglishInput, defaultOutputFormat)
    }

    fun convertDateFromTo(
        inputDateString: String?,
        formatFrom: SimpleDateFormat,
        formatTo: SimpleDateFormat
    ): String {
        // A failed parse makes the method return an empty string.
        return formatTo.format(convertToDate(inputDateString, formatFrom) ?: return "")
    }

    fun convertMillisToDate(dateMillis: Long, format: SimpleDateFormat): String {
        // Sets the caller's format instance to GMT, and the change stays after the call.
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(dateMillis))
    }

    fun convertToDate(dateString: String?, format: SimpleDateFormat): Date? {
        var resultDate: Date? = null
        try {
            resultDate = format.parse(dateString)
        } catch (e: ParseException) {
            Timber.e(e, "Parse exception")
        }

        return resultDate
    }

    @JvmStatic
    fun getNextWeekdaysPlusDays(weekday: Int, days: Int): String {
        val calendar = Calendar.getInstance()
        // The loop advances at least once, so when today is the target weekday the result falls a
        // week later.
        do {
            calendar.add(Calendar.DAY_OF_WEEK, 1)
        } while (calendar[Calendar.DAY_OF_WEEK] != weekday)

        // Zero or negative day counts are ignored.
        if (days > 0) {
            calendar.add(Calendar.DAY_OF_WEEK, days)
        }

        return serverDateFormat.format(calendar.time)
    }
}
