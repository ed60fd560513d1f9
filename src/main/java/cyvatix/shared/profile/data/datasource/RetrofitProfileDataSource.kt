/*
 * Retrofit endpoints for the user's profile, settings and passengers, relative to the Retrofit
 * instance's base URL. Reads return Single and writes return Completable, so no request runs until
 * subscribed.
 */
package cyvatix.shared.profile.data.datasource

import cyvatix.shared.profile.data.datasource.dto.PassengerApiModel
import cyvatix.shared.profile.data.datasource.dto.PassengersRequestBody
import cyvatix.shared.profile.data.datasource.dto.Profile
import cyvatix.shared.profile.data.datasource.dto.UserSettings
import cyvatix.shared.profile.data.datasource.dto.UserSettingsParams
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The profile service of the signed-in user.
 */
interface RetrofitProfileDataSource {

    @GET("profile")
    fun getProfile(): Single<Profile>

    @GET("settings")
    fun getUserSettings(): Single<UserSettings>

    /**
     * Sends the params as the body; completes without a result.
     */
    @PUT("settings")
    fun actualizeSettings(@Body params: UserSettingsParams): Completable

    @GET("passengers")
    fun getPassengers(): Single<List<PassengerApiModel>>

    /**
     * All passengers go in one request body.
     */
    @PUT("passengers")
    fun updatePassengers(@Body body: PassengersRequestBody): Completable
}
