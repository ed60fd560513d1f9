/*
 * Binds a predicate to countDataExistStartsWith, so each departure day maps to its return-day
 * count inside dataForAWeek.
 */
package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

internal class RoundTripWeekDataCounter(
    private val collector: RoundTripPricesStatisticsCollector,
    private val isDataExistFor: (LocalDate, LocalDate) -> Boolean
) : (LocalDate) -> Int {

    /**
     * The result ranges from 0 to 14, checking the departure day itself through thirteen days
     * later.
     */
    override fun invoke(startDay: LocalDate): Int =
        collector.countDataExistStartsWith(startDay, isDataExistFor)
}
