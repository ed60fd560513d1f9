/*
 * Builds the events service client for the explore screens through the shared Retrofit builder
 * with the caller's OkHttp client.
 */
package ru.cyvatix.api.explore.events

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The events (concerts, festivals) service of the explore screens.
 */
object EventsApi {

    /**
     * Same host as the promo, tab and personalization clients; only the path segment before v1/
     * differs.
     */
    const val BASE_URL = "https://explore.flights.example/events/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): EventsService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(EventsService::class.java)
}
