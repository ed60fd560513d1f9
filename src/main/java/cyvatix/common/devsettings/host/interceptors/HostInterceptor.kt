package cyvatix.common.devsettings.host.interceptors

import io.denison.typedvalue.common.StringValue
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the host stored in [host] (scheme, host and port) instead of its own;
 * with no host stored, or one that is not a URL, requests go out unchanged.
 */
open class HostInterceptor(private val host: StringValue) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = host.get().takeIf { it.isNotBlank() }?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
