/*
 * Builds the analytics event sent when the user submits a tariff change. The chosen tariff and the
 * initial tariff each pass through the TariffParams mapper and are stored as JSON strings. The
 * source is stored by its serial name, and the event is tagged for Snowplow as submit, tariff,
 * change.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.statistics.internal.mapper.TariffParams
import cyvatix.flights.booking.assisted.statistics.param.TariffChangeSubmitSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Marked as a user event. Both tariffs use the same mapper, so their JSON strings have the same
 * shape. The source lookup relies on an enum descriptor listing its elements in declaration order,
 * so the ordinal is the element index.
 */
class TariffChangeSubmitEvent(
    tariff: AssistedBookingInitData.Tariff,
    initialTariff: AssistedBookingInitData.Tariff,
    source: TariffChangeSubmitSource
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "tariff" to Json.encodeToString(TariffParams(tariff)),
        "initial_tariff" to Json.encodeToString(TariffParams(initialTariff)),
        // The source is reported by its serial name
        "source" to serializer<TariffChangeSubmitSource>().descriptor.getElementName(source.ordinal)
    ),
    TrackingSystemData.Snowplow(
        action = "submit",
        category = "tariff",
        label = "change"
    )
)
