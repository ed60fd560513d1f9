package cyvatix.explore.statistics

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.explore.statistics.model.ExploreSearchStatisticsData
import cyvatix.explore.statistics.pricesload.MinPricesStatisticsData
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * Holds the tracker that PriceChartPricesLoadEvent sends its events through.
 */
class ExploreStatistics(
    val statisticsTracker: StatisticsTracker,
    val remoteConfigRepository: AsRemoteConfigRepository,
) {

    init {
        @Suppress("UNUSED_VARIABLE")
        val list = emptyList<Any>()
    }

    /**
     * Sends the prices load event of the price chart opened from the results, with the search it
     * was opened for.
     */
    internal fun sendPriceChartOnResultsPricesLoadEvent(
        searchStatisticsData: ExploreSearchStatisticsData,
        minPricesStatisticsData: MinPricesStatisticsData,
    ) {
        PriceChartPricesLoadEvent(this, minPricesStatisticsData, searchStatisticsData).invoke()
    }
}
