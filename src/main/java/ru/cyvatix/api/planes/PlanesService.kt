package ru.cyvatix.api.planes

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.cyvatix.api.planes.model.response.AircraftTypesResponse
import ru.cyvatix.api.planes.model.response.FlightInfoResponse
import ru.cyvatix.api.planes.model.response.FlightStatsResponse
import ru.cyvatix.api.planes.model.response.PlaneStatsResponse

/**
 * The planes service: the aircraft types, and for a flight its punctuality, the aircraft flying
 * it and the comfort on board. Flight requests are signed with a hash of the flight (see
 * FlightInfoInteractor.getSignature).
 */
interface PlanesService {

    @GET("aircraft_types")
    fun getAircraftTypes(): Single<AircraftTypesResponse>

    /**
     * Punctuality ratings of the flight "SU100" on its routes.
     */
    @GET("flights/{flight}/ratings")
    fun getFlightStats(
        @Path("flight") flight: String,
        @Query("signature") signature: String
    ): Single<FlightStatsResponse>

    /**
     * Aircraft that flew the flight "SU-100" lately, how often, and how old they are.
     */
    @GET("flights/{flight}/aircrafts")
    fun getPlaneStats(
        @Path("flight") flight: String,
        @Query("signature") signature: String
    ): Single<PlaneStatsResponse>

    /**
     * Seats, layout and amenities of the flight "SU-100" in the trip class ("Y", "C").
     */
    @GET("flights/{flight}/features")
    fun getFlightFeatures(
        @Path("flight") flight: String,
        @Query("trip_class") tripClass: String,
        @Query("date") date: String,
        @Query("signature") signature: String
    ): Single<FlightInfoResponse>
}
