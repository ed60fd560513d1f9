package cyvatix.flights.search.engine.service.interceptor

import cyvatix.flights.search.engine.service.header.StaticHeader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the given headers on every request, replacing any header of the same name.
 */
internal class RequestHeadersInterceptor(
    private val headers: List<StaticHeader>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { header -> builder.header(header.name, header.value) }
        return chain.proceed(builder.build())
    }
}
