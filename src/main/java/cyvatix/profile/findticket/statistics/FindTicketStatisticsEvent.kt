/*
 * Declares four find-ticket statistics events, each sending Snowplow data built from its own
 * action string plus the fixed values "support" and "guide".
 */
package cyvatix.profile.findticket.statistics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.TrackingSystemData

sealed class FindTicketStatisticsEvent(
    customEventAction: String
) : StatisticsEvent(
    TrackingSystemData.Snowplow(
        customEventAction,
        "support",
        "guide"
    )
) {
    /**
     * Each event is a singleton object shared by every tracking call.
     */
    object Showed : FindTicketStatisticsEvent("showed")
    object Clicked : FindTicketStatisticsEvent("clicked")
    object Closed : FindTicketStatisticsEvent("closed")
    object Failed : FindTicketStatisticsEvent("failed")
}
