package ru.cyvatix.api.buyreview

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The service that asks how a purchase went after the user came back from an agency.
 */
object BuyReviewApi {

    const val BASE_URL = "https://buy-review.flights.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): Service =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(Service::class.java)

    /**
     * Calls of the service. The app holds it for the after buy review; it has no calls of its own
     * yet.
     */
    interface Service
}
