/*
 * Bundles one-way, round-trip and return statistics; only the one-way value has no null default.
 */
package cyvatix.explore.statistics.pricesload

internal data class MinPricesStatisticsData(
    val oneWayPricesStatisticsData: OneWayPricesStatisticsData?,
    val roundTripPricesStatisticsData: RoundTripPricesStatisticsData? = null,
    val returnPricesStatisticsData: OneWayPricesStatisticsData? = null,
)
