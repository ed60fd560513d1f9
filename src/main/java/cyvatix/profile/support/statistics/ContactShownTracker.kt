/*
 * Reports a ContactSupportShowed event for each list of network names it receives, sent as the
 * "network" parameter merged with the shared profile parameters.
 */
package cyvatix.profile.support.statistics

import cyvatix.common.statistics.api.StatisticsEvent
import io.reactivex.functions.Consumer

class ContactShownTracker(
    private val statistics: SupportStatistics,
) : Consumer<List<String>> {
    override fun accept(networks: List<String>) {
        statistics.statisticsTracker.trackEvent(
            event = StatisticsEvent.ContactSupportShowed,
            parametersMap = statistics.generateParams(mapOf("network" to networks))
        )
    }
}
