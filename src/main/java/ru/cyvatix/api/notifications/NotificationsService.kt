package ru.cyvatix.api.notifications

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The push notifications server.
 */
interface NotificationsService {

    /**
     * Tells the server that the user opened the push with [pushId].
     */
    @POST("pushes/{push_id}/opened")
    fun sendOpenPushEvent(@Path("push_id") pushId: String): Completable
}
