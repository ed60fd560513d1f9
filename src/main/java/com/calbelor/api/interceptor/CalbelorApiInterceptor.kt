/*
 * Adds a client and device info header to every request before passing it down the OkHttp chain.
 */
package com.calbelor.api.interceptor

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tells the hotels server about the app and the device on every request.
 */
class CalbelorApiInterceptor(
    private val clientDeviceInfoHeaderBuilder: ClientDeviceInfoHeaderBuilder,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value already set under that name, and the builder runs again for
        // each request, so the value is never cached.
        val request = chain.request().newBuilder()
            .header(CLIENT_DEVICE_INFO_HEADER, clientDeviceInfoHeaderBuilder.build(null))
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val CLIENT_DEVICE_INFO_HEADER = "Client-Device-Info"
    }
}
