/*
 * Adds an HTTP Basic Authorization header, built from name and password, to every request passing
 * through the OkHttp chain.
 */
package com.ixdelia.core.socialauth.mailru

import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(val name: String, val password: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The credentials are encoded as ISO-8859-1, and header() replaces any Authorization value
        // already on the request.
        val value: String = Credentials.basic(name, password, StandardCharsets.ISO_8859_1)
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", value)
                .build()
        )

    }
}
