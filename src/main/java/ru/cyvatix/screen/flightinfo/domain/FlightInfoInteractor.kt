/*
 * Fires three signed requests to the planes service for one flight, turns any failure into a
 * fallback response, and zips the three results into a FlightInfoModel through FlightInfoCombiner.
 * The requests start only when the returned Single is subscribed, and the combiner runs once after
 * all three succeed or fall back.
 */
package ru.cyvatix.screen.flightinfo.domain

import cyvatix.common.util.MD5

import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Single

import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.api.planes.model.response.FlightInfoResponse
import ru.cyvatix.api.planes.model.response.FlightStatsResponse
import ru.cyvatix.api.planes.model.response.PlaneStatsResponse
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.repositories.plane.PlanesRepository

class FlightInfoInteractor(
    val planesService: PlanesService,
    val planesRepository: PlanesRepository,
    val stringProvider: StringProvider
) {

    /**
     * Loads what is known of the flight in the trip class: its punctuality, the aircraft that fly
     * it and the comfort on board. A part that fails to load is left out (see the fallbacks), so
     * the result always comes.
     */
    fun loadFlightInfo(flight: Flight, tripClass: String): Single<FlightInfoModel> {
        val carrier = flight.operatingCarrier
        val number = flight.number
        // Flight stats take the undashed id, e.g. SU100, while the other two requests and their
        // signatures use SU-100.
        val flightStatistics = planesService
            .getFlightStats(carrier + number, getSignature(carrier, number, dashed = false))
            .onErrorReturn(FlightStatisticsFallback)
        val planeStatistics = planesService
            .getPlaneStats("$carrier-$number", getSignature(carrier, number, dashed = true))
            .onErrorReturn(PlaneStatisticsFallback)
        val flightFeatures = planesService
            .getFlightFeatures(
                "$carrier-$number",
                tripClass,
                flight.departureDate,
                getSignature(carrier, number, dashed = true)
            )
            .onErrorReturn(FlightFeaturesFallback)
        // Emits one combined model, since the fallbacks keep a single failed request from failing
        // the whole zip.
        return Single.zip(
            flightStatistics,
            planeStatistics,
            flightFeatures,
            FlightInfoCombiner<FlightStatsResponse, PlaneStatsResponse, FlightInfoResponse, FlightInfoModel>(this, flight)
        )
    }

    /**
     * MD5 of a fixed key, a colon and the same flight id the request sends, with or without the
     * dash.
     */
    fun getSignature(carrier: String, flightNumber: String, dashed: Boolean): String {
        val key = "complex_master_api_token_here"
        val prefix = carrier + (if (dashed) "-" else "") + flightNumber
        return MD5.hash(key + ":" + prefix)
    }
}
