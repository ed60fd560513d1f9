package cyvatix.flights.search.informer.domain

import cyvatix.common.statistics.api.StatisticsTracker

/**
 * Tracker the informer's events are sent to.
 */
class EmergencyInformerStatistics(
    val statisticsTracker: StatisticsTracker
) {

    /** The params of the informer's events: the search id and the informer's variant key. */
    fun prepareInformerParams(searchId: String, variantKey: String): Map<String, String> =
        mapOf("Search ID" to searchId, "variantKey" to variantKey)
}
