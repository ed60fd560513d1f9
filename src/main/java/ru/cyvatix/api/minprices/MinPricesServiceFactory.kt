package ru.cyvatix.api.minprices

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient
import ru.cyvatix.di.AppComponent

/**
 * Builds the client of the lowest prices service, on the host of the app's own servers (its host setting).
 */
object MinPricesServiceFactory {

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): MinPricesService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') + "/")
            .build()
            .create(MinPricesService::class.java)
}
