package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.mapper.AdditionalServiceParamsMapper
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * All offered services go into one JSON array under "values", and an empty list gives "[]". Unlike
 * added and removed, this is not flagged forAF.
 */
class ListSsrAvailableEvent(
    additionalServices: List<AdditionalFeatures.AdditionalService>
) : AssistedBookingEvent(
    forAF = false,
    params = mapOf(
        "values" to Json.encodeToString(
            additionalServices.map { AdditionalServiceParamsMapper.AdditionalServiceParams(it) }
        )
    ),
    trackingSystemData = TrackingSystemData.Snowplow(
        context = "list_ssr",
        eventType = "available"
    )
)
