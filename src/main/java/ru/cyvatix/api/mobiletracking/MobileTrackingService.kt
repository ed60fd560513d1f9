package ru.cyvatix.api.mobiletracking

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.cyvatix.api.mobiletracking.entity.IntegrationResponse
import ru.cyvatix.api.mobiletracking.params.MobileTrackingParams
import ru.cyvatix.api.mobiletracking.params.TokenRelationsParams

/**
 * Calls of [MobileTrackingApi]. The application path is the one of ApiPathProvider.
 */
interface MobileTrackingService {

    /**
     * Reports the first launch of the app, with the AppsFlyer ids and the client info.
     */
    @POST("installs")
    fun trackNewInstall(@Body params: MobileTrackingParams): Completable

    /**
     * Reports the first launch of an app that embeds the flights SDK; the device is described
     * by the client device info header only.
     */
    @POST("sdk/installs")
    fun trackNewSdkInstall(@Header(CLIENT_DEVICE_INFO_HEADER) clientDeviceInfo: String): Completable

    /**
     * Links the device's previous token to its current one, so the history of the old token
     * stays with the device.
     */
    @POST("android/{application}/token_relations")
    fun makeTokenRelations(
        @Path("application") applicationPath: String,
        @Body params: TokenRelationsParams
    ): Completable

    /**
     * Whether the logged in profile is already integrated with the device's token
     * ("waiting" or "completed").
     */
    @GET("android/{application}/integration")
    fun getIntegrationStatus(
        @Path("application") applicationPath: String,
        @Query("token") token: String
    ): Single<IntegrationResponse>

    /**
     * Finishes attaching the logged in profile to the device's token.
     */
    @POST("android/{application}/integration/complete")
    fun completeIntegration(
        @Path("application") applicationPath: String,
        @Query("token") token: String
    ): Completable

    companion object {
        const val CLIENT_DEVICE_INFO_HEADER = "Client-Device-Info"
    }
}
