/*
 * Declares the hotel server endpoints as a Retrofit interface: retrofit.create turns each method
 * into an HTTP call whose Single emits the parsed body once subscribed and fails on error. Paths
 * are relative, so they resolve against the base URL of the Retrofit instance in use. CalbelorApi
 * calls five of these methods with the device locale; the rest take every value from their caller.
 */
package com.calbelor.api

import com.calbelor.api.model.AutocompleteResponse
import com.calbelor.api.model.City
import com.calbelor.api.model.Currency
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.HotelInfoResponse
import com.calbelor.api.model.HotelReview
import com.calbelor.api.model.HotelSuggestion
import com.calbelor.api.model.LocationsResponse
import com.calbelor.api.model.PoiZonesResponse
import com.calbelor.api.model.SearchClickResponse
import com.calbelor.api.model.SearchCreateRequest
import com.calbelor.api.model.SearchDisplayDataResponse
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The hotels server's HTTP API. engine names the search engine of the app's search mode; a null
 * query value is left out of the request.
 */
interface CalbelorService {

    /**
     * CalbelorApi passes the device language tag here, such as en-US, so the list follows the
     * phone's language.
     */
    @GET("v1/currencies")
    fun currencies(@Query("locale") locale: String): Single<List<Currency>>

    /**
     * query is sent as typed; a null engine is left out of the request rather than sent empty.
     */
    @GET("v1/autocomplete")
    fun autocomplete(
        @Query("query") query: String,
        @Query("locale") locale: String,
        @Query("engine") engine: String?
    ): Single<AutocompleteResponse>

    /**
     * Coordinates travel as the lat and lon query values; a null limit is omitted from the query.
     */
    @GET("v1/locations/nearby")
    fun nearbyCities(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("limit") limit: Int?,
        @Query("locale") locale: String,
        @Query("engine") engine: String?
    ): Single<List<City>>

    /**
     * Cities, districts, hotels and points of interest of the given locations; limitFeatures is a
     * comma-separated list of the parts to send, e.g. "locations,pois".
     */
    @GET("v1/locations/info")
    fun locationInfo(
        @Query("city_name") cityName: String?,
        @Query("city_id") cityId: Int?,
        @Query("nearby_city_ids") nearbyCityIds: List<Int>?,
        @Query("district_id") districtId: Int?,
        @Query("language") language: Boolean,
        @Query("currency") currency: Boolean,
        @Query("locale") locale: String,
        @Query("limit_features") limitFeatures: String,
        @Query("engine") engine: String?
    ): Single<LocationsResponse>

    /**
     * hotelId is a plain Int, so it is always sent, unlike the nullable engine.
     */
    @GET("v1/hotels/info")
    fun hotelInfo(
        @Query("hotel_id") hotelId: Int,
        @Query("locale") locale: String,
        @Query("engine") engine: String?
    ): Single<HotelInfoResponse>

    /**
     * CalbelorApi forwards limit and offset unchanged from its caller; the Boolean is sent as true
     * or false text.
     */
    @GET("v1/hotels/reviews")
    fun hotelReviews(
        @Query("hotel_id") hotelId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("enable_fake_comments") enableFakeComments: Boolean,
        @Query("search_id") searchId: String?,
        @Query("locale") locale: String,
        @Query("engine") engine: String?
    ): Single<List<HotelReview>>

    /**
     * The only POST here: the request object is written as the body by the Retrofit converter
     * rather than as query values.
     */
    @POST("v1/search/start")
    fun searchStart(@Body request: SearchCreateRequest): Single<SearchInfo>

    /**
     * Every answer up to now for the search; stopFlag marks the last one.
     */
    @GET("v1/search/results")
    fun searchResults(
        @Query("search_id") searchId: String,
        @Query("engine") engine: String?
    ): Single<SearchResultResponse>

    /**
     * Unlike searchResults, searchId may be null here and is then dropped from the query.
     */
    @GET("v1/search/display_data")
    fun searchDisplayData(
        @Query("search_id") searchId: String?,
        @Query("include_badges_info") includeBadgesInfo: Boolean,
        @Query("limit_features") limitFeatures: String,
        @Query("engine") engine: String?
    ): Single<SearchDisplayDataResponse>

    /**
     * A null hotelId is left out, so the request then carries only the search id and engine.
     */
    @GET("v1/search/suggestions")
    fun searchSuggestions(
        @Query("search_id") searchId: String,
        @Query("hotel_id") hotelId: Int?,
        @Query("engine") engine: String?
    ): Single<List<HotelSuggestion>>

    /**
     * A list query repeats its name for each element, so ids 3 and 7 become gate_ids=3&gate_ids=7;
     * an empty list adds no gate_ids at all.
     */
    @GET("v1/gates/additional_info")
    fun gatesAdditionalInfo(@Query("gate_ids") gateIds: List<Int>): Single<List<GateAdditionalInfo>>

    /**
     * The booking link of one offer; fields lists what the answer carries.
     */
    @GET("v1/search/click")
    fun searchClick(
        @Query("search_id") searchId: String,
        @Query("hotel_id") hotelId: Int,
        @Query("room_id") roomId: Int,
        @Query("gate_id") gateId: Int,
        @Query("fields") fields: String
    ): Single<SearchClickResponse>

    /**
     * Takes Float coordinates where nearbyCities takes Double, so callers holding Double values
     * must convert.
     */
    @GET("v1/poi_zones")
    fun poiZones(
        @Query("lat") latitude: Float,
        @Query("lon") longitude: Float,
        @Query("locale") locale: String
    ): Single<PoiZonesResponse>
}
