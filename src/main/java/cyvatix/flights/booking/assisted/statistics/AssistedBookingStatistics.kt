/*
 * Sends assisted booking events to a StatisticsTracker with a shared set of parameters attached.
 * For each event it asks the CommonParamsProvider for current ids and merges them with fixed
 * service and platform values and the event's own params. It then wraps every key as a custom
 * parameter.
 */
package cyvatix.flights.booking.assisted.statistics

import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.assisted.statistics.event.AssistedBookingEvent

class AssistedBookingStatistics(
    private val statisticsTracker: StatisticsTracker,
    private val commonParamsProvider: CommonParamsProvider
) {
    interface CommonParamsProvider {
        fun commonParams(): CommonParams
    }

    data class CommonParams(
        val gateId: Int,
        val searchId: String,
        val clickId: String?,
        val orderId: String?,
        val guestiaId: String?
    )

    fun trackEvent(event: AssistedBookingEvent) {
        val params = buildMap {
            put("service", "assisted")
            put("platform", "native")
            val commonParams = commonParamsProvider.commonParams()
            put("gate_id", commonParams.gateId)
            put("search_id", commonParams.searchId)
            put("click_id", commonParams.clickId)
            put("order_id", commonParams.orderId)
            put("guestia_id", commonParams.guestiaId)
            put("user_event", event.isUserEvent)
            // Added last, so an event param with the same key replaces the common value; null ids
            // stay in the map as null values.
            putAll(event.params)
        }.mapKeys<String, Any?, StatisticsParam> { (key, _) -> StatisticsParam.CustomParam(key) }
        statisticsTracker.trackEvent(event, params)
    }
}
