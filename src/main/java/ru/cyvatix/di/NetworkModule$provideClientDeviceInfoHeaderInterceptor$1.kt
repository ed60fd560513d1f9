/*
 * Adds a Client-Device-Info header to each request that passes through this OkHttp interceptor,
 * with the value built per request by ClientDeviceInfoHeaderBuilder using a null argument.
 */
package ru.cyvatix.di

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class `NetworkModule$provideClientDeviceInfoHeaderInterceptor$1`(
    val clientDeviceInfoHeaderBuilder: ClientDeviceInfoHeaderBuilder
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so an existing value for this header is kept alongside the new one.
        val request = chain.request().newBuilder()
            .addHeader("Client-Device-Info", clientDeviceInfoHeaderBuilder.build(null))
            .build()

        return chain.proceed(request)
    }
}
