/*
 * OkHttp interceptor that lets the request proceed and turns transport failures into one exception
 * type. Any response other than the two SSL statuses is passed on unchanged, including other
 * failed ones, for callers to inspect.
 */
package cyvatix.flights.search.engine.service.interceptor

import cyvatix.flights.search.engine.service.exception.ConnectionException
import cyvatix.flights.search.engine.service.util.createRequestMeta
import java.io.IOException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

// Turns the SSL error statuses 525 and 526 into SSL exceptions and wraps
// every IOException of the call into a ConnectionException.
internal class ConnectionErrorInterceptor : Interceptor {

    @Throws(ConnectionException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                when (response.code) {
                    // The response is closed before the throw so its connection is freed. Both SSL
                    // exceptions are IOExceptions, so the catch below wraps them into a
                    // ConnectionException too.
                    525 -> throw SSLHandshakeException("").also { response.close() }
                    526 -> throw SSLException("").also { response.close() }
                }
            }
            response
        } catch (e: IOException) {
            throw ConnectionException(
                e,
                createRequestMeta(request, null),
            )
        }
    }
}
