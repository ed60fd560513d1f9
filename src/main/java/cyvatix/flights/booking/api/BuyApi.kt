package cyvatix.flights.booking.api

import cyvatix.flights.booking.api.model.BuyData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Clicks on a gate's proposal and returns where to buy it. marker and host arrive already
 * URL-encoded, so they are sent as they are.
 */
interface BuyApi {

    @GET("searches/{searchId}/clicks/{url}")
    fun buyData(
        @Path("searchId") searchId: String,
        @Path("url") url: Long,
        @Query("marker", encoded = true) marker: String,
        @Query("host", encoded = true) host: String,
        @Query("unique") isGateUnique: Boolean,
        @Query("assisted_fallback") assistedFallback: Boolean,
    ): Single<BuyData>

    /**
     * The brand ticket's replace params go along as extra query parameters.
     */
    @GET("searches/{searchId}/clicks/{url}")
    fun advertTicketBuyData(
        @Path("searchId") searchId: String,
        @Path("url") url: Long,
        @Query("marker", encoded = true) marker: String,
        @Query("host", encoded = true) host: String,
        @Query("unique") isGateUnique: Boolean,
        @QueryMap replaceParams: Map<String, String>,
    ): Single<BuyData>

    /**
     * The click for booking on the gate's assisted web page; assistedString is left out when null.
     */
    @GET("searches/{searchId}/clicks/{url}/assisted")
    fun webAssistedBookingData(
        @Path("searchId") searchId: String,
        @Path("url") url: Long,
        @Query("marker", encoded = true) marker: String,
        @Query("unique") isGateUnique: Boolean,
        @Query("gate_id") gateKey: String,
        @Query("assisted_string") assistedString: String?,
        @Query("gate_label") gateLabel: String,
    ): Single<BuyData>
}
