package ru.cyvatix.api.minprices

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * Builds the client of the lowest prices service.
 */
object MinPricesServiceFactory {

    const val BASE_URL = "https://min-prices.example/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): MinPricesService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(MinPricesService::class.java)
}
