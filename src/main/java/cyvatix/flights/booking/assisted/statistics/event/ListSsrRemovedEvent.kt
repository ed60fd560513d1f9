package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.mapper.AdditionalServiceParamsMapper
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Counterpart of ListSsrAddedEvent with the same "value" payload; only the event type "removed"
 * tells the two apart.
 */
class ListSsrRemovedEvent(
    additionalService: AdditionalFeatures.AdditionalService
) : AssistedBookingEvent(
    forAF = true,
    params = mapOf(
        "value" to Json.encodeToString(AdditionalServiceParamsMapper.AdditionalServiceParams(additionalService))
    ),
    trackingSystemData = TrackingSystemData.Snowplow(
        context = "list_ssr",
        eventType = "removed",
        eventParam = null
    )
)
