/*
 * Builds the explore tab content service client through the shared Retrofit builder, with the
 * caller's OkHttp client.
 */
package ru.cyvatix.api.explore.tab

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The explore tab's content service.
 */
object TabExploreApi {

    /**
     * The tab segment sets this service apart on the shared explore host.
     */
    const val BASE_URL = "https://explore.flights.example/tab/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): TabExploreService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(TabExploreService::class.java)
}
