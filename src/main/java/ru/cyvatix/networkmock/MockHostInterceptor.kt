package ru.cyvatix.networkmock

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug builds: sends the requests of a host to the mock server set for it in MockHostParams
 * (host to mock base URL); requests of other hosts go out unchanged.
 */
class MockHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mock = MockHostParams.hostsMap[request.url.host]?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(mock.scheme)
            .host(mock.host)
            .port(mock.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
