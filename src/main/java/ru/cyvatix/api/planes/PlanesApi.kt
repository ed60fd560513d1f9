/*
 * Creates a new planes client on each call; the trailing slash of BASE_URL makes relative endpoint
 * paths resolve under its version prefix.
 */
package ru.cyvatix.api.planes

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

object PlanesApi {

    const val BASE_URL = "https://planes.flights.example/api/v1/"

    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): PlanesService =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
            .create(PlanesService::class.java)
}
