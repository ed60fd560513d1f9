/*
 * Builds a SimpleDateFormat for the given pattern in the default locale, but takes month names,
 * three-letter month abbreviations and two-letter weekday names from string resources instead of
 * the locale's own symbols.
 */
package cyvatix.common.date

import android.content.res.Resources

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

import ru.cyvatix.core.R

class DateFormatter(pattern: String, resources: Resources) {

    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        // Only these three symbol sets are replaced; AM/PM strings and eras still come from the
        // default locale.
        val symbols = DateFormatSymbols(Locale.getDefault()).apply {
            months = resources.getStringArray(R.array.months)
            shortMonths = resources.getStringArray(R.array.months_short_3)
            shortWeekdays = resources.getStringArray(R.array.weeks_short_2)
        }
        dateFormatSymbols = symbols
    }
}
