/*
 * Builds the promo offers service client for the explore screens from the given OkHttp client,
 * with a fixed base URL.
 */
package ru.cyvatix.api.explore.promo

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The promo offers service of the explore screens.
 */
object PromoApi {

    /**
     * Differs from the events and tab URLs only in the promo segment.
     */
    const val BASE_URL = "https://explore.flights.example/promo/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): PromoService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(PromoService::class.java)
}
