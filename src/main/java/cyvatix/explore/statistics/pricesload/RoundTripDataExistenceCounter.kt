/*
 * Turns the weekly round-trip count into a (LocalDate) -> Int function bound to one predicate.
 */
package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

internal class RoundTripDataExistenceCounter(
    private val collector: RoundTripPricesStatisticsCollector,
    private val isDataExistFor: (LocalDate, LocalDate) -> Boolean
) : (LocalDate) -> Int {

    /**
     * The result ranges from 0 to 98: seven departure days, with up to fourteen return days each.
     */
    override fun invoke(startDay: LocalDate): Int =
        collector.dataForAWeek(startDay, isDataExistFor)
}
