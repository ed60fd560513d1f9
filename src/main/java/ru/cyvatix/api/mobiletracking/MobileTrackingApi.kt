package ru.cyvatix.api.mobiletracking

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient
import ru.cyvatix.di.AppComponent

/**
 * The mobile tracking server: installs of the app and the links between the device's tokens and
 * the user's profile.
 */
object MobileTrackingApi {

    /** On the host of the app's own servers (its host setting). */
    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): MobileTrackingService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') + "/api/v1/")
            .build()
            .create(MobileTrackingService::class.java)
}
