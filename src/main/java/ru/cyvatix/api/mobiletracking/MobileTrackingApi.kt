package ru.cyvatix.api.mobiletracking

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The mobile tracking server: installs of the app and the links between the device's tokens and
 * the user's profile.
 */
object MobileTrackingApi {

    const val BASE_URL = "https://mobile-tracking.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): MobileTrackingService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(MobileTrackingService::class.java)
}
