package ru.cyvatix.api.history

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.cyvatix.api.history.entity.HistoryAdditionResponse
import ru.cyvatix.api.history.entity.HistoryApiModel
import ru.cyvatix.api.history.entity.HistoryUpdateParams

/**
 * The search history of the logged in user in the personal account.
 */
interface HistoryService {

    @GET("history")
    fun loadHistory(): Single<List<HistoryApiModel>>

    /**
     * Replaces the account's history with the given one.
     */
    @PUT("history")
    fun updateHistory(@Body params: HistoryUpdateParams): Completable

    /**
     * Adds one search to the account's history; the answer carries the id the server gave it.
     */
    @POST("history")
    fun addHistoryItem(@Body item: HistoryApiModel): Single<HistoryAdditionResponse>

    @DELETE("history")
    fun clearHistory(): Completable
}
