/*
 * Reads the X-Token response header as an Rx mapping function; if the header is missing,
 * checkNotNull throws IllegalStateException and the stream fails.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import io.reactivex.functions.Function

import retrofit2.Response

internal object AuthTokenExtractor : Function<Response<Unit>, String> {

    override fun apply(response: Response<Unit>): String = checkNotNull(
        response.raw()
            .headers["X-Token"]
    )
}
