/*
 * On any load error, returns a features response built from null, so the combined result still
 * arrives.
 */
package ru.cyvatix.screen.flightinfo.domain

import io.reactivex.functions.Function

import ru.cyvatix.api.planes.model.response.FlightInfoResponse

object FlightFeaturesFallback : Function<Throwable, FlightInfoResponse> {
    override fun apply(t: Throwable): FlightInfoResponse {
        return FlightInfoResponse(null)
    }
}
