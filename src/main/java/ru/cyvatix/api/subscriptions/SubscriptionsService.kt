/*
 * Declares the Retrofit endpoints of the subscriptions server; relative paths resolve against the
 * base URL of the Retrofit instance that creates the service. Endpoints for a signed-in user take
 * the token as a header, while the subscribe calls carry it inside their body. Removals that need
 * a SignatureParams body are declared with @HTTP and hasBody, because Retrofit does not allow a
 * body on a plain @DELETE.
 */
package ru.cyvatix.api.subscriptions

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.cyvatix.api.subscriptions.flexible.request.PriceInfoUpdate
import ru.cyvatix.api.subscriptions.objects.AccessConditions
import ru.cyvatix.api.subscriptions.objects.SubscriptionsApiModel
import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.api.subscriptions.objects.response.SubscriptionsRemovedResponse
import ru.cyvatix.api.subscriptions.params.ActualizeParams
import ru.cyvatix.api.subscriptions.params.DeviceIdUpdateParams
import ru.cyvatix.api.subscriptions.params.NotificationSettingsUpdateParams
import ru.cyvatix.api.subscriptions.params.SignatureParams
import ru.cyvatix.api.subscriptions.params.SubscriptionFlexibilityParams
import ru.cyvatix.api.subscriptions.params.subscribe.DirectionSubscribeParams
import ru.cyvatix.api.subscriptions.params.subscribe.TicketSubscribeParams

/**
 * The price subscriptions service (the path of SubscriptionsConstants.SUBSCRIPTIONS_HOST_V6): the user
 * follows directions (searches), tickets and flexible offers and gets pushes when prices change.
 * Requests of a user carry the user's token in the X-User-Token header.
 */
interface SubscriptionsService {

    /**
     * host and currency go into the query string; Retrofit leaves a null host out of the URL.
     */
    @GET("subscriptions")
    fun getSubscriptions(
        @Header(USER_TOKEN) token: String,
        @Query("host") host: String?,
        @Query("currency") currencyCode: String,
    ): Single<SubscriptionsApiModel>

    /**
     * Completable: only success or failure of the request matters, and no body is read.
     */
    @POST("subscriber/actualize")
    fun actualize(@Header(USER_TOKEN) token: String, @Body params: ActualizeParams): Completable

    /**
     * The server picks the user by the token header alone; nothing else is sent.
     */
    @GET("subscriber/access_conditions")
    fun accessConditions(@Header(USER_TOKEN) token: String): Single<AccessConditions>

    @POST("subscriber/logout")
    fun logOut(@Header(USER_TOKEN) token: String): Completable

    /**
     * DeviceIdUpdateParams extends SignatureParams, so the body holds the fields built from the
     * token beside the old and new ids.
     */
    @PUT("subscriber/device")
    fun updateDeviceId(@Header(USER_TOKEN) token: String, @Body params: DeviceIdUpdateParams): Completable

    /**
     * base64PushId fills the {push_id} segment, and Retrofit URL-encodes it because encoded is not
     * set. The body reads the server-supported locale when it is constructed, not when it is sent.
     */
    @PUT("subscriber/endpoints/{push_id}")
    fun updateSubscriptionsLocaleAndCurrencyCode(
        @Header(USER_TOKEN) token: String,
        @Path("push_id") base64PushId: String,
        @Body params: NotificationSettingsUpdateParams,
    ): Completable

    /**
     * Response<Unit> instead of Completable gives the caller the HTTP status; with this wrapper a
     * non-2xx status arrives as a Response, not as an error.
     */
    @HTTP(method = "DELETE", path = "subscriber/endpoints/{push_id}", hasBody = true)
    fun deleteNotificationEndpoint(
        @Header(USER_TOKEN) token: String,
        @Path("push_id") base64PushId: String,
        @Body signature: SignatureParams,
    ): Single<Response<Unit>>

    /**
     * Drops every subscription of the user whose dates have passed; the answer lists the ids of
     * the removed directions, tickets and flexible subscriptions.
     */
    @DELETE("subscriptions/outdated")
    fun removeOutdatedSubscriptions(@Header(USER_TOKEN) token: String): Single<SubscriptionsRemovedResponse>

    /**
     * No header: the user token and marker travel inside the body through BaseSubscribeParams.
     */
    @POST("directions")
    fun subscribeToRoute(@Body params: DirectionSubscribeParams): Single<ItemSubscriptionCreatedResponse>

    /**
     * Replaces the flexibility of the direction whose id fills the path.
     */
    @PUT("directions/{id}/flexibility")
    fun updateFlexibility(
        @Header(USER_TOKEN) token: String,
        @Path("id") directionId: String,
        @Body params: SubscriptionFlexibilityParams,
    ): Completable

    /**
     * Same DELETE-with-body form as deleteNotificationEndpoint, but a Completable, so the status
     * is not exposed.
     */
    @HTTP(method = "DELETE", path = "directions/{id}", hasBody = true)
    fun removeDirectionSubscription(
        @Header(USER_TOKEN) token: String,
        @Path("id") directionId: String,
        @Body signature: SignatureParams,
    ): Completable

    /**
     * Like subscribeToRoute, this is authenticated by the token inside the body.
     */
    @POST("tickets")
    fun subscribeToTicket(@Body params: TicketSubscribeParams): Single<ItemSubscriptionCreatedResponse>

    @HTTP(method = "DELETE", path = "tickets/{id}", hasBody = true)
    fun removeTicketSubscriptionV6(
        @Header(USER_TOKEN) token: String,
        @Path("id") ticketId: String,
        @Body signature: SignatureParams,
    ): Completable

    /**
     * The path comes before the header here; Retrofit binds by annotation, so the order matters
     * only to callers.
     */
    @PUT("flexible/{id}/price")
    fun updateFlexibleSubscriptionPrice(
        @Path("id") id: String,
        @Header(USER_TOKEN) userToken: String,
        @Body update: PriceInfoUpdate,
    ): Completable

    companion object {
        const val USER_TOKEN = "X-User-Token"
    }
}
