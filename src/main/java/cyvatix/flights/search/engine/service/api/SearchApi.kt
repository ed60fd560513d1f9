/*
 * Retrofit endpoints for a search: a POST starts it, and a GET reads its result chunks. Each reply
 * comes as a Result inside a Single, so a failed call arrives as a value instead of a stream
 * error.
 */
package cyvatix.flights.search.engine.service.api

import cyvatix.flights.search.engine.service.model.result.response.ChunkDto
import cyvatix.flights.search.engine.service.model.start.request.SearchStartRequest
import cyvatix.flights.search.engine.service.model.start.response.SearchStartResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {
    @POST("/search/v2/start")
    fun searchStart(@Body body: SearchStartRequest): Single<Result<SearchStartResponse>>

    /**
     * Query values are sent without percent-encoding, and a null limit drops that parameter from
     * the URL.
     */
    @GET("/search/v2/results")
    fun searchResults(
        @Header("X-Session-Key") session: String,
        @Query("search_id", encoded = true) searchId: String,
        @Query("limit", encoded = true) chunksLimit: Int?,
    ): Single<Result<List<ChunkDto>>>
}
