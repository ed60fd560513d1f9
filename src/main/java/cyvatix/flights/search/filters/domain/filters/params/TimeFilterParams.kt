/*
 * Holds a serializable range of times of day, together with a date.
 */
package cyvatix.flights.search.filters.domain.filters.params

import java.io.Serializable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class TimeFilterParams(
    override val start: LocalTime,
    override val endInclusive: LocalTime,
    val date: LocalDate = LocalDate.now()
) : ClosedRange<LocalTime>, Serializable
