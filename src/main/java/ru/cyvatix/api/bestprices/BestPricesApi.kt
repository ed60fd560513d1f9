/*
 * Builds the best prices Retrofit service from the shared base builder on the given client; each
 * getService call builds a new Retrofit instance.
 */
package ru.cyvatix.api.bestprices

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The best prices of directions, for the explore screens.
 */
object BestPricesApi {

    /**
     * Retrofit requires a base address that ends in a slash.
     */
    const val BASE_URL = "https://best-prices.flights.example/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): BestPricesService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(BestPricesService::class.java)
}
