package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.mapper.AdditionalServiceParamsMapper
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sent when one additional service is added; AdditionalServiceParamsMapper builds the payload,
 * which is serialized under "value".
 */
class ListSsrAddedEvent(
    additionalService: AdditionalFeatures.AdditionalService
) : AssistedBookingEvent(
    forAF = true,
    params = mapOf(
        "value" to Json.encodeToString(AdditionalServiceParamsMapper.AdditionalServiceParams(additionalService))
    ),
    trackingSystemData = TrackingSystemData.Snowplow(
        context = "list_ssr",
        eventType = "added",
        eventParam = null
    )
)
