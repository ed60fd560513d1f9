package ru.cyvatix.api.explore.vsepoka

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The "go anywhere" offers service of the explore screens.
 */
object VsepokaApi {

    const val BASE_URL = "https://vsepoka.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): VsepokaService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(VsepokaService::class.java)
}
