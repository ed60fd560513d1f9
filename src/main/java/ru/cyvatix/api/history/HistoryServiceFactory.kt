/*
 * Builds a Retrofit HistoryService from the shared builder and the given OkHttp client, using a
 * fixed base URL whose last path segment is applicationPath followed by a trailing slash.
 */
package ru.cyvatix.api.history

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

object HistoryServiceFactory {

    @JvmStatic
    fun create(applicationPath: String, okHttpClient: OkHttpClient): HistoryService =
        BaseRetrofitBuilder
            .create(okHttpClient)
            .baseUrl("https://mobile-personal-account.flights.example/api/v1/android/$applicationPath/")
            .build()
            .create(HistoryService::class.java)
}
