/*
 * Reports, as a non-user available/baggage event, the extra baggage on offer. For each item it
 * encodes the allowance value, segment index, passenger index and list of price values into one
 * JSON array string under values. An empty list gives null rather than [], so the key is present
 * but holds null.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.model.AdditionalBaggageParams
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BaggageAvailableEvent(
    baggage: List<AdditionalFeatures.AdditionalBaggage>,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "values" to baggage.takeIf { it.isNotEmpty() }?.let { items ->
            Json.encodeToString(
                items.map { item ->
                    AdditionalBaggageParams(
                        item.allowance.value,
                        item.segmentIndex,
                        item.passengerIndex,
                        item.prices.map { it.value }
                    )
                }
            )
        }
    ),
    TrackingSystemData.Snowplow("available", "baggage")
)
