package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.mapper.AdditionalServiceParams
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * All offered services go into one JSON array under "values", and an empty list gives "[]". Unlike
 * added and removed, this is not a user event.
 */
class ListSsrAvailableEvent(
    additionalServices: List<AdditionalFeatures.AdditionalService>
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "values" to Json.encodeToString(
            additionalServices.map { AdditionalServiceParams(it) }
        )
    ),
    TrackingSystemData.Snowplow(
        category = "list_ssr",
        action = "available"
    )
)
