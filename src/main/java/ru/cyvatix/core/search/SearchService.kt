package ru.cyvatix.core.search

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.`object`.SearchIdData

/**
 * The flight search API: a search is started with its parameters and answers with an id; its
 * results are then polled in chunks, each poll asking for the chunks after the last one received.
 */
interface SearchService {

    @POST("v1/flight_search")
    fun startSearch(@Body request: JsonObject): Call<SearchIdData>

    @GET("v1/flight_search_results")
    fun getSearchData(
        @Query("uuid") searchId: String,
        @Query("last_chunk_id") lastChunkId: String?,
    ): Call<List<SearchData>>
}
