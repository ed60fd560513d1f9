/*
 * Builds the Retrofit AuthService whose base URL includes the given applicationPath, using the
 * caller's OkHttp builder.
 */
package ru.cyvatix.api.authorization

import cyvatix.common.network.BaseRetrofitBuilder
import cyvatix.common.network.TLSSocketFactory
import okhttp3.OkHttpClient

object AuthServiceFactory {
    fun create(applicationPath: String, okHttpClientBuilder: OkHttpClient.Builder): AuthService {
        // This mutates the caller's builder in place before build(), so the TLS change also
        // affects any later use of that builder.
        TLSSocketFactory.addTlsProtocolSupport(okHttpClientBuilder)
        val retrofit = BaseRetrofitBuilder.create(okHttpClientBuilder.build()).baseUrl("https://auth.avs.io/api/v2/android/$applicationPath/").build()
        return retrofit.create(AuthService::class.java)
    }
}
