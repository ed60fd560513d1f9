/*
 * Binds a one-way predicate to countDataForWeekStartsWith, giving a (LocalDate) -> Int function.
 */
package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

internal class WeeklyDataExistenceCounter(
    private val collector: OneWayPricesStatisticsCollector,
    private val isDataExistFor: (LocalDate) -> Boolean
) : (LocalDate) -> Int {

    /**
     * The result ranges from 0 to 7, checking startDay through six days later.
     */
    override fun invoke(startDay: LocalDate): Int =
        collector.countDataForWeekStartsWith(startDay, isDataExistFor)
}
