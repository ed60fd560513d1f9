/*
 * Builds the user event for a baggage selection, with the chosen items encoded as one JSON string
 * and the source given by its serial name. As in BaggageAvailableEvent, an empty values list maps
 * to null instead of []. The Snowplow data is built with null as its third part.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.statistics.param.AdditionalBaggageItemParams
import cyvatix.flights.booking.assisted.statistics.param.BaggageSelectedSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class BaggageSelectedEvent(
    values: List<AdditionalBaggageItemParams>,
    source: BaggageSelectedSource,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "values" to values.takeIf { it.isNotEmpty() }?.let { Json.encodeToString(it) },
        "source" to serializer<BaggageSelectedSource>().descriptor.getElementName(source.ordinal)
    ),
    TrackingSystemData.Snowplow("selected", "baggage", null)
)
