package cyvatix.flights.booking.assisted.data.repository

import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.Single

/**
 * Turns the API Single into one that always succeeds: a value becomes Response.Success, an error
 * becomes the matching Response.Failure.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Single<T>.wrapToResponse(): Single<Response<T>> =
    (map(WrapToResponseSuccess) as Single<Response<T>>)
        .onErrorReturn(WrapToResponseFailure)
