package ru.cyvatix.screen.flightinfo.domain

import io.reactivex.functions.Function

import ru.cyvatix.api.planes.model.response.FlightStatsResponse

/**
 * On any load error, returns a stats response built from null in place of the failed request,
 * keeping the zip alive.
 */
object FlightStatisticsFallback : Function<Throwable, FlightStatsResponse> {
    override fun apply(t: Throwable): FlightStatsResponse {
        return FlightStatsResponse(null)
    }
}
