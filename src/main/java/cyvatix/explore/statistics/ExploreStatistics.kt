package cyvatix.explore.statistics

import cyvatix.common.statistics.api.StatisticsTracker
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
}
