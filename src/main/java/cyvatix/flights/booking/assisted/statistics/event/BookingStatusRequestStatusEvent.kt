/*
 * Reports the outcome of a booking status request as a non-user event. It gives the request's
 * serial name, a fixed label for the status and, for statuses that carry data, the status encoded
 * as JSON under additionalInfo. Object statuses are matched by equality and data-carrying ones by
 * type. Since the status when has no else branch, it must cover every RequestStatus case.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.statistics.param.Request
import cyvatix.flights.booking.assisted.statistics.param.RequestStatus
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class BookingStatusRequestStatusEvent(
    request: Request,
    status: RequestStatus,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "request" to serializer<Request>().descriptor.getElementName(request.ordinal),
        "status" to when (status) {
            /**
             * Labels are fixed strings rather than serial names, so ThreeDs, for example, is
             * reported as 3ds.
             */
            RequestStatus.Success -> "success"
            RequestStatus.ThreeDs -> "3ds"
            RequestStatus.Unknown -> "unknown"
            RequestStatus.Unavailable -> "unavailable"
            RequestStatus.PaymentError -> "payment_error"
            RequestStatus.PaymentUnknown -> "payment_unknown"
            RequestStatus.Created -> "created"
            RequestStatus.Booked -> "booked"
            /**
             * These nine object statuses leave additionalInfo null. Only the five class statuses
             * below are encoded, each with its own type's serializer.
             */
            RequestStatus.Paid -> "paid"
            is RequestStatus.Error -> "error"
            is RequestStatus.ValidationError -> "validation_error"
            is RequestStatus.PriceChange -> "price_change"
            is RequestStatus.AddSsrError -> "add_ssr_error"
            is RequestStatus.GoToAgentSite -> "go_to_agent_site"
        },
        "additionalInfo" to when (status) {
            is RequestStatus.ValidationError -> Json.encodeToString<RequestStatus.ValidationError>(status)
            is RequestStatus.PriceChange -> Json.encodeToString<RequestStatus.PriceChange>(status)
            is RequestStatus.AddSsrError -> Json.encodeToString<RequestStatus.AddSsrError>(status)
            is RequestStatus.GoToAgentSite -> Json.encodeToString<RequestStatus.GoToAgentSite>(status)
            is RequestStatus.Error -> Json.encodeToString<RequestStatus.Error>(status)
            else -> null
        }
    ),
    TrackingSystemData.Snowplow("status", "booking", "status_request")
)
