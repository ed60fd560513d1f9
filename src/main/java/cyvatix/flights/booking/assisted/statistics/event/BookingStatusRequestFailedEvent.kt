/*
 * Reports a failed booking status request as a non-user event, naming the request by its serial
 * name and sorting the failure into one of four error types. Error details are built as a JSON
 * object and stored in its string form under error_info. Both when expressions are used as values,
 * so a new Response.Failure subtype needs a branch in each of them.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.statistics.param.Request
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.serializer

class BookingStatusRequestFailedEvent(
    request: Request,
    failure: Response.Failure,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "request" to serializer<Request>().descriptor.getElementName(request.ordinal),
        "error_type" to when (failure) {
            is Response.Failure.HttpError -> "http_error"
            is Response.Failure.NetworkError -> "connection_error"
            is Response.Failure.UnexpectedError.SerializationError -> "parsing_error"
            is Response.Failure.UnexpectedError.InternalError -> "unexpected_error"
        },
        "error_info" to when (failure) {
            is Response.Failure.HttpError -> buildJsonObject {
                // For HTTP failures, the status code, message and headers are taken directly from
                // the failure.
                put("code", failure.code)
                put("message", failure.message)
                put("headers", failure.headers)
            }
            is Response.Failure.NetworkError,
            is Response.Failure.UnexpectedError.SerializationError,
            is Response.Failure.UnexpectedError -> buildJsonObject {
                // Other failures record only the exception's simple class name and its message.
                // When there is no exception, both fields are written as JSON null.
                put("type", failure.exception?.javaClass?.simpleName)
                put("message", failure.exception?.message)
            }
        }.toString()
    ),
    TrackingSystemData.Snowplow("failed", "booking", "status_request")
)
