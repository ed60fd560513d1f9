package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.mapper.AdditionalServiceParams
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sent when one additional service is added; AdditionalServiceParams builds the payload,
 * which is serialized under "value".
 */
class ListSsrAddedEvent(
    additionalService: AdditionalFeatures.AdditionalService
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "value" to Json.encodeToString(AdditionalServiceParams(additionalService))
    ),
    TrackingSystemData.Snowplow(
        category = "list_ssr",
        action = "added",
        label = null
    )
)
