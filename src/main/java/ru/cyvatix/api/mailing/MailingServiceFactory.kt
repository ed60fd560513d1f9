/*
 * Builds the mailing service client, whose actualize call sends the device's push token, on a
 * fixed host.
 */
package ru.cyvatix.api.mailing

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

object MailingServiceFactory {

    const val BASE_URL = "https://mailing.flights.example/api/v1/"

    /**
     * The caller's OkHttp client carries whatever interceptors the requests need.
     */
    @JvmStatic
    fun create(okHttpClient: OkHttpClient): MailingService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(MailingService::class.java)
}
