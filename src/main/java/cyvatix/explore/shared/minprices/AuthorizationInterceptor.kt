/*
 * Sets a fixed Basic Authorization header, with credentials encoded as ISO-8859-1, on each
 * outgoing request and then forwards the rebuilt request.
 */
package cyvatix.explore.shared.minprices

import java.nio.charset.StandardCharsets

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

// Adds basic authorization to every request of the prices gateway
object AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = request.newBuilder().run {
            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            header(
                "Authorization",
                Credentials.basic("android_platform", "PASSWORD_PLACEHOLDER", StandardCharsets.ISO_8859_1)
            )
            build()
        }
        return chain.proceed(request)
    }
}
