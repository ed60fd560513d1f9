/*
 * Stateless RxJava Function that converts a direct-flights API response into DirectFlightsData by
 * delegating to the response's toDirectFlightsData conversion.
 */
package ru.cyvatix.repositories.alternativeflights

import io.reactivex.functions.Function
import ru.cyvatix.api.directflights.DirectFlightsData
import ru.cyvatix.api.directflights.DirectFlightsResponse

object DirectFlightsResponseMapper : Function<DirectFlightsResponse, DirectFlightsData> {
    override fun apply(response: DirectFlightsResponse) = response.toDirectFlightsData()
}
