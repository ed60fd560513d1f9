package cyvatix.common.places.service.api

import cyvatix.common.places.service.entity.Place
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Query

/**
 * The places service: every place for the places database, and the places nearest the user.
 */
interface PlacesService {

    @GET("places")
    fun getPlaces(@Query("locale") locale: String): Single<List<Place>>

    /**
     * Only the headers of [getPlaces], to see when the places last changed.
     */
    @HEAD("places")
    fun getPlacesHead(@Query("locale") locale: String): Single<Response<Void>>

    @GET("nearest_places")
    fun getNearestPlaces(@Query("locale") locale: String): Single<List<Place>>
}
