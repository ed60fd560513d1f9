/*
 * Rx mapping function that turns a stream error into a typed Response.Failure, so that callers
 * receive a failure value instead of an onError signal.
 */
package cyvatix.flights.booking.assisted.data.repository

import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Function
import java.io.IOException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal object WrapToResponseFailure : Function<Throwable, Response<Nothing>> {
    /**
     * Retrofit HTTP errors keep the status code, the message and the raw headers as text. Headers
     * become null when no response is attached. IO problems map to NetworkError, and anything
     * unmatched maps to InternalError.
     */
    override fun apply(t: Throwable): Response<Nothing> = when (t) {
        is HttpException -> Response.Failure.HttpError(
            code = t.code(),
            message = t.message(),
            headers = t.response()?.raw()?.headers?.toString(),
            exception = t
        )
        is IOException -> Response.Failure.NetworkError(t)
        is SerializationException -> Response.Failure.UnexpectedError.SerializationError(t)
        else -> Response.Failure.UnexpectedError.InternalError(t)
    }
}
