/*
 * Turns LocalDate values into display strings such as "5 March" or "3–7 March" through formatters
 * from DateUtils.fromPattern, then strips dots that locales put into abbreviated month names.
 */
package cyvatix.common.date

import org.threeten.bp.LocalDate

object DateToStringFormatter {

    fun formatDate(date: LocalDate, shouldIncludeYear: Boolean = true, shortMonth: Boolean = false): String {
        val pattern = when {
            // This branch is checked first, so a date outside the current year gets the full month
            // and the year even when shortMonth is true.
            shouldIncludeYear && date.year != LocalDate.now().year -> "d MMMM yyyy"
            shortMonth -> "d MMM"
            else -> "d MMMM"
        }
        return date
            .format(DateUtils.fromPattern(pattern))
            .run { if (shortMonth) replace(".", "") else this }
    }

    fun formatPeriod(startDate: LocalDate, endDate: LocalDate, shortMonth: Boolean = false): String {
        // Only the month numbers are compared, not the years. In the same month the start shows
        // just its day, e.g. "3–7 March"; otherwise both ends get the short form, e.g. "28 Feb — 3
        // Mar".
        val (startDateString, endDateString, separator) = if (startDate.month.value == endDate.month.value) {
            val shortPattern = "d MMM"
            val monthPattern = if (shortMonth) shortPattern else "d MMMM"
            Triple(startDate.dayOfMonth.toString(), endDate.format(DateUtils.fromPattern(monthPattern)), "–")
        } else {
            val shortFormatter = DateUtils.fromPattern("d MMM")
            Triple(startDate.format(shortFormatter), endDate.format(shortFormatter), " — ")
        }

        return "$startDateString$separator$endDateString".replace(".", "")
    }
}
