/*
 * Reports the removal of one additional service as a user event: AdditionalServiceParams is built
 * from it and serialized to a JSON string under "value", matching the payload of the added event.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.mapper.AdditionalServiceParams
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ListSsrRemovedEvent(
    additionalService: AdditionalFeatures.AdditionalService
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "value" to Json.encodeToString(AdditionalServiceParams(additionalService))
    ),
    TrackingSystemData.Snowplow(
        category = "list_ssr",
        action = "removed",
        label = null
    )
)
