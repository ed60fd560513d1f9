package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

/**
 * Holds no state; the result ranges from 0 to 7, one per day checked.
 */
internal class OneWayPricesStatisticsCollector {

    /** Counts the days of the week starting with [day] for which data exists. */
    fun countDataForWeekStartsWith(day: LocalDate, isDataExistFor: (LocalDate) -> Boolean): Int =
        (0L until 7).asSequence()
            .map { day.plusDays(it) }
            .map { if (isDataExistFor(it)) 1 else 0 }
            .sum()
}
