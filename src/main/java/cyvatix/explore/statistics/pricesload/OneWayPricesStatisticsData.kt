/*
 * Pairs a nullable start day with an integer list held in pricesByWeek.
 */
package cyvatix.explore.statistics.pricesload

import org.threeten.bp.LocalDate

internal data class OneWayPricesStatisticsData(
    val startDay: LocalDate?,
    val pricesByWeek: List<Int>
)
