/*
 * Retrofit interface for the assisted booking endpoints, each returning an RxJava Single that
 * emits the parsed response. Every call except init and click identifies the order through an
 * order_id query parameter, and the POST calls other than cancelThreeDS send a DTO body. Init
 * instead takes the search id and a numeric term_url as query parameters.
 */
package cyvatix.flights.booking.assisted.data.api

import cyvatix.flights.booking.assisted.data.api.model.AddSsrParamsDto
import cyvatix.flights.booking.assisted.data.api.model.AddSsrResponse
import cyvatix.flights.booking.assisted.data.api.model.AssistedOrderDto
import cyvatix.flights.booking.assisted.data.api.model.BookParamsDto
import cyvatix.flights.booking.assisted.data.api.model.BookResponse
import cyvatix.flights.booking.assisted.data.api.model.ClickResponse
import cyvatix.flights.booking.assisted.data.api.model.InitParamsDto
import cyvatix.flights.booking.assisted.data.api.model.InitResponse
import cyvatix.flights.booking.assisted.data.api.model.PayParamsDto
import cyvatix.flights.booking.assisted.data.api.model.PayResponse
import cyvatix.flights.booking.assisted.data.api.model.RepriceParamsDto
import cyvatix.flights.booking.assisted.data.api.model.RepriceResponse
import cyvatix.flights.booking.assisted.data.api.model.ThreeDSCancelResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AssistedBookingApi {

    @POST("assisted/v1.5/order/init")
    fun init(
        @Query("search_id") searchId: String,
        @Query("term_url") termUrl: Long,
        @Body params: InitParamsDto
    ): Single<InitResponse>

    @POST("assisted/v1.5/order/reprice")
    fun reprice(
        @Query("order_id") orderId: String,
        @Body params: RepriceParamsDto
    ): Single<RepriceResponse>

    @POST("assisted/v1.5/order/add_ssr")
    fun addSsr(
        @Query("order_id") orderId: String,
        @Body params: AddSsrParamsDto
    ): Single<AddSsrResponse>

    @POST("assisted/v1.5/order/book")
    fun book(
        @Query("order_id") orderId: String,
        @Body params: BookParamsDto
    ): Single<BookResponse>

    @POST("assisted/v1.5/order/pay")
    fun pay(
        @Query("order_id") orderId: String,
        @Body params: PayParamsDto
    ): Single<PayResponse>

    /**
     * Sends only the order id, with no request body.
     */
    @POST("assisted/v1.5/order/3ds_cancel")
    fun cancelThreeDS(
        @Query("order_id") orderId: String
    ): Single<ThreeDSCancelResponse>

    /**
     * Fetches the order by id with a GET, returning it as an AssistedOrderDto.
     */
    @GET("assisted/v1.5/order")
    fun order(
        @Query("order_id") orderId: String
    ): Single<AssistedOrderDto>

    /**
     * The only call outside the assisted order paths: the search id and numeric order URL are path
     * segments, while marker and host are sent as query parameters.
     */
    @GET("searches/{searchId}/clicks/{orderUrl}")
    fun click(
        @Path("searchId") searchId: String,
        @Path("orderUrl") orderUrl: Long,
        @Query("marker") marker: String,
        @Query("host") host: String
    ): Single<ClickResponse>
}
