package cyvatix.flights.search.informer.domain

import cyvatix.common.statistics.api.StatisticsTracker

/**
 * Tracker the informer's events are sent to.
 */
class EmergencyInformerStatistics(
    val statisticsTracker: StatisticsTracker
)
