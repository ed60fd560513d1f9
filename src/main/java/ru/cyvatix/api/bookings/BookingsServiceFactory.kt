/*
 * Builds the bookings service client. Its base URL embeds the caller's application path, so each
 * application gets its own root under the personal account host.
 */
package ru.cyvatix.api.bookings

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

object BookingsServiceFactory {

    /**
     * The path goes into the URL as given: "app" yields a base ending in android/app/.
     */
    @JvmStatic
    fun create(applicationPath: String, okHttpClient: OkHttpClient): BookingsService =
        BaseRetrofitBuilder
            .create(okHttpClient)
            .baseUrl("https://mobile-personal-account.flights.example/api/v1/android/$applicationPath/")
            .build()
            .create(BookingsService::class.java)
}
