package ru.cyvatix.screen.flightinfo.domain

import io.reactivex.functions.Function

import ru.cyvatix.api.planes.model.response.PlaneStatsResponse

/**
 * On any load error, returns a default plane stats response in place of the failed request,
 * keeping the zip alive.
 */
object PlaneStatisticsFallback : Function<Throwable, PlaneStatsResponse> {
    override fun apply(t: Throwable): PlaneStatsResponse {
        return PlaneStatsResponse()
    }
}
