/*
 * Pairs a nullable departure date with an integer list held in pricesByDay.
 */
package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

internal data class RoundTripPricesStatisticsData(
    val departDate: LocalDate?,
    val pricesByDay: List<Int>
)
