/*
 * Declares the Retrofit endpoints that fetch travel restrictions as an RxJava Single, either for a
 * whole destination country or for a specific destination, with one shared set of trip filters.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.api

import cyvatix.shared.travelrestrictions.restrictiondetails.data.model.TravelRestrictionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RestrictionsApiService {
    /**
     * The version argument fills the path segment. Retrofit leaves out any query parameter passed
     * as null, so callers send only the filters that apply. The depart_months[] list is sent as
     * one repeated key per element.
     */
    @GET("v{version}/android/cyvatix/country/travel_restrictions.json")
    fun getRestrictionsForCountry(
        @Path("version") version: Int,
        @Query("origin") originIata: String?,
        @Query("passport_country") passportCountry: String?,
        @Query("destination_country") destinationCountry: String?,
        @Query("locale") locale: String?,
        @Query("period") period: String?,
        @Query("depart_date") departDate: String?,
        @Query("return_date") returnDate: String?,
        @Query("flexibility") flexibility: Int?,
        @Query("min_trip_duration") minTripDuration: Int?,
        @Query("max_trip_duration") maxTripDuration: Int?,
        @Query("depart_months[]") departMonths: List<String>?,
    ): Single<TravelRestrictionResponse>

    /**
     * It takes the same filters as the country endpoint. The destination query replaces
     * destination_country, and the path points at the city resource instead.
     */
    @GET("v{version}/android/cyvatix/city/travel_restrictions.json")
    fun getRestrictionsForDirection(
        @Path("version") version: Int,
        @Query("origin") originIata: String?,
        @Query("passport_country") passportCountry: String?,
        @Query("destination") destination: String?,
        @Query("locale") locale: String?,
        @Query("period") period: String?,
        @Query("depart_date") departDate: String?,
        @Query("return_date") returnDate: String?,
        @Query("flexibility") flexibility: Int?,
        @Query("min_trip_duration") minTripDuration: Int?,
        @Query("max_trip_duration") maxTripDuration: Int?,
        @Query("depart_months[]") departMonths: List<String>?,
    ): Single<TravelRestrictionResponse>
}
