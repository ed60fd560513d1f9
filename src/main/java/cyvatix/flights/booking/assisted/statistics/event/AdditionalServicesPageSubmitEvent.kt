/*
 * Builds the user event for submitting the additional services page, sent as
 * submit/additional_services/page. Service codes are reported by serial name, and the chosen SSRs
 * are reported as one JSON array string. Each domain Ssr is copied into SsrParams, and its code is
 * converted through the ordinal table below.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.statistics.internal.model.SsrParams
import cyvatix.flights.booking.assisted.statistics.param.AdditionalServiceCode
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class AdditionalServicesPageSubmitEvent(
    services: List<AdditionalServiceCode>,
    ssrs: List<Ssr>,
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "additional_services" to services.map {
            serializer<AdditionalServiceCode>().descriptor.getElementName(it.ordinal)
        },
        "selected_ssr" to Json.encodeToString(
            ssrs.map { ssr ->
                // Domain SSR code is matched by its declaration order
                val code = when (ssr.code.ordinal) {
                    // Ordinals 0 to 3 map, in that order, to BAGGAGE, HAND_BAGGAGE, INSURANCE and
                    // ADDITIONAL_SERVICE. Any ordinal of 4 or more throws
                    // NoWhenBranchMatchedException while the event is being constructed.
                    0 -> SsrParams.SsrCode.BAGGAGE
                    1 -> SsrParams.SsrCode.HAND_BAGGAGE
                    2 -> SsrParams.SsrCode.INSURANCE
                    3 -> SsrParams.SsrCode.ADDITIONAL_SERVICE
                    else -> throw NoWhenBranchMatchedException()
                }
                // An empty ssrs list still encodes, giving the string [] rather than null, unlike
                // the baggage events.
                SsrParams(code, ssr.value, ssr.flightIndex, ssr.segmentIndex, ssr.passengerIndex)
            }
        )
    ),
    TrackingSystemData.Snowplow("submit", "additional_services", "page")
)
