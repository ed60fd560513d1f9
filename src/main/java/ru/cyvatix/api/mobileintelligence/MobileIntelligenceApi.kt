/*
 * Builds a Retrofit service that POSTs JSON request bodies to paths under HOST and returns RxJava
 * 2 streams. getService combines the caller's OkHttpClient, an RxJava call adapter and a Gson
 * converter. That Gson instance can read LocalTime values. The Service interface then maps each
 * method to one endpoint path.
 */
package ru.cyvatix.api.mobileintelligence

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.OkHttpClient

import org.threeten.bp.LocalTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

import ru.cyvatix.api.directflights.DirectFlightsRequestBody
import ru.cyvatix.api.directflights.DirectFlightsResponse
import ru.cyvatix.api.mobileintelligence.deserializer.LocalTimeJsonDeserializer
import ru.cyvatix.api.mobileintelligence.objects.AlterFlightResponse
import ru.cyvatix.api.mobileintelligence.objects.EquipmentTransitResponse
import ru.cyvatix.api.mobileintelligence.objects.SearchRecommendations
import ru.cyvatix.api.mobileintelligence.params.AlterFlightRequest
import ru.cyvatix.api.mobileintelligence.params.EquipmentTransitParams
import ru.cyvatix.api.mobileintelligence.params.SearchRecommendationsParams

object MobileIntelligenceApi {
    /**
     * Retrofit requires the base URL to end with a slash, and the relative paths in Service are
     * appended after it.
     */
    const val HOST = "https://mobile-intelligence.example/adaptors/chains/"
    const val DIRECT_FLIGHTS_DATES_SEARCH = "direct_flights_dates_search"

    /**
     * Each call builds a new Retrofit instance and service proxy, so repeated calls return
     * separate objects.
     */
    fun getService(okHttpClient: OkHttpClient): Service {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .baseUrl(HOST)
            .build()
            .create(Service::class.java)
    }

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        // Without this adapter, response fields of type LocalTime would go through Gson's default
        // reflective handling instead of LocalTimeJsonDeserializer.
        builder.registerTypeAdapter(LocalTime::class.java, LocalTimeJsonDeserializer())
        return builder.create()
    }

    interface Service {

        /**
         * The two search endpoints return Observable, while the alternative flights and equipment
         * endpoints return Single, which delivers one response or one error.
         */
        @POST("search_options_recommendation_search")
        fun getSearchRecommendations(@Body body: SearchRecommendationsParams): Observable<SearchRecommendations>

        @POST("alternative_flights_search")
        fun getAlternativeFlights(@Body alterFlightParams: AlterFlightRequest): Single<AlterFlightResponse>

        @POST(DIRECT_FLIGHTS_DATES_SEARCH)
        fun searchForDirectFlights(@Body body: DirectFlightsRequestBody): Observable<DirectFlightsResponse>

        @POST("free_equipment_transit_airlines_search")
        fun getTransitEquipmentInfo(@Body body: EquipmentTransitParams): Single<EquipmentTransitResponse>
    }
}
