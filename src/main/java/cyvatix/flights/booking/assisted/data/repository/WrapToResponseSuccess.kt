/*
 * Rx mapping function that wraps any emitted value in Response.Success, the success counterpart of
 * WrapToResponseFailure.
 */
package cyvatix.flights.booking.assisted.data.repository

import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Function

internal object WrapToResponseSuccess : Function<Any, Response<Any>> {
    override fun apply(t: Any): Response<Any> = Response.Success(t)
}
