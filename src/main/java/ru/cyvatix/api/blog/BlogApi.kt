/*
 * Builds the travel blog's Retrofit service from the given OkHttp client through the shared
 * Retrofit builder, rooted at one fixed base URL.
 */
package ru.cyvatix.api.blog

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The travel blog's articles.
 */
object BlogApi {

    /**
     * The trailing slash makes relative call paths resolve under v1/.
     */
    const val BASE_URL = "https://blog.flights.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): BlogService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(BlogService::class.java)
}
