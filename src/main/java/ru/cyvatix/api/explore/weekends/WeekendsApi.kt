/*
 * Builds the weekend trips service client for the explore screens from the given OkHttp client, on
 * a separate host.
 */
package ru.cyvatix.api.explore.weekends

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The weekend trips service of the explore screens.
 */
object WeekendsApi {

    /**
     * The trailing slash keeps call paths under v1/.
     */
    const val BASE_URL = "https://weekends.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): WeekendsService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(WeekendsService::class.java)
}
