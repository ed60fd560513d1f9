package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

/**
 * Holds no state. dataForAWeek ranges from 0 to 98: seven departure days times fourteen return
 * days each, starting on the departure day itself.
 */
internal class RoundTripPricesStatisticsCollector {

    /** Sums, for each departure day of the week starting with [day], the return days with existing data. */
    fun dataForAWeek(day: LocalDate, isDataExistFor: (LocalDate, LocalDate) -> Boolean): Int =
        (0L until 7).asSequence()
            .map { day.plusDays(it) }
            .map(RoundTripWeekDataCounter(this, isDataExistFor))
            .sum()

    /** Counts the return days within two weeks from departure [day] for which data exists. */
    fun countDataExistStartsWith(day: LocalDate, isDataExistFor: (LocalDate, LocalDate) -> Boolean): Int =
        (0L until 14).asSequence()
            .map { day.plusDays(it) }
            .map { isDataExistFor(day, it) }
            .map { if (it) 1 else 0 }
            .sum()
}
