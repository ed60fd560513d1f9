package kotlinx.coroutines

import cyvatix.common.date.legacy.DateUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException
import ru.cyvatix.core.search.params.SearchParams

// Search date checks of the app; the coroutines library has none of these.

/**
 * True when the search's departure (the first segment's date, "yyyy-MM-dd") is today or later;
 * false for a past, missing or unreadable date (e.g. an outdated history item or deep link).
 */
fun SearchParams.isDepartureDateValid(): Boolean {
    val date = segments.firstOrNull()?.date?.takeIf { it.isNotBlank() } ?: return false
    val departure = try {
        LocalDate.parse(date, DateUtils.serverLocalDateTimeFormatter)
    } catch (e: DateTimeParseException) {
        return false
    }
    return !departure.isBefore(LocalDate.now())
}

/**
 * The same check for callers that pass the params as an argument.
 */
@JvmName("isDepartureDateValidOf")
fun isDepartureDateValid(params: SearchParams): Boolean = params.isDepartureDateValid()
