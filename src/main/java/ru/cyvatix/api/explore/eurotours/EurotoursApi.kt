/*
 * Builds the tours service client for the explore screens from the given OkHttp client, on its own
 * fixed host.
 */
package ru.cyvatix.api.explore.eurotours

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The tours service of the explore screens.
 */
object EurotoursApi {

    /**
     * Relative call paths resolve under v1/ because of the trailing slash.
     */
    const val BASE_URL = "https://eurotours.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): EurotoursService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(EurotoursService::class.java)
}
