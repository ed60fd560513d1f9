/*
 * Builds the Retrofit PriceMapService for the price map endpoint. getService takes a
 * caller-supplied OkHttp builder, sets 60-second read and connect timeouts on it, builds the
 * client and hands it to BaseRetrofitBuilder with the fixed base URL.
 */
package ru.cyvatix.api.pricemap

import cyvatix.common.network.BaseRetrofitBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object PriceMapApi {

    private const val TIMEOUT_IN_MS = 60000

    private const val PRICE_MAP_DIRECTIONS_BASE_URL = "https://map.flights.example/v3/"

    /**
     * OkHttp builder setters change the passed builder itself, so the caller's builder keeps these
     * timeouts afterwards.
     */
    private fun createOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        builder.readTimeout(TIMEOUT_IN_MS.toLong(), TimeUnit.MILLISECONDS)
        builder.connectTimeout(TIMEOUT_IN_MS.toLong(), TimeUnit.MILLISECONDS)

        return builder.build()
    }

    fun getService(okHttpClientBuilder: OkHttpClient.Builder): PriceMapService {
        return BaseRetrofitBuilder.create(createOkHttpClient(okHttpClientBuilder))
                .baseUrl(PRICE_MAP_DIRECTIONS_BASE_URL)
                .build()
                .create(PriceMapService::class.java)
    }
}
