/*
 * Builds the notifications client on the shared Retrofit setup; applicationPath becomes one
 * segment of the base URL, whose trailing slash keeps relative endpoint paths under it.
 */
package ru.cyvatix.api.notifications

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

object NotificationsServiceFactory {

    @JvmStatic
    fun create(applicationPath: String, okHttpClient: OkHttpClient): NotificationsService =
        BaseRetrofitBuilder
            .create(okHttpClient)
            .baseUrl("https://notifications.flights.example/api/v1/android/$applicationPath/")
            .build()
            .create(NotificationsService::class.java)
}
