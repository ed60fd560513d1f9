/*
 * Records the remote and local socket addresses and the request and response headers of the calls
 * it sees, and passes failures to an optional ErrorsCallback. Both non-2xx responses and thrown
 * exceptions reach the callback, and exceptions are then rethrown. The state sits in public fields
 * that all calls share: the addresses take the latest values, and the header maps keep entries
 * from earlier calls, since setHeaders only adds or replaces.
 */
package ru.cyvatix.api

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class SearchInterceptor(private val errorsCallback: ErrorsCallback? = null) : Interceptor {

    val requestHeaders: HashMap<String, String> = HashMap()
    val responseHeaders: HashMap<String, String> = HashMap()

    var inetAddr = "n/a"
        private set
    var localAddr = "n/a"
        private set

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val conn = chain.connection()
        val socket = conn?.socket()
        val request = chain.request()
        // connection() is null in an application interceptor; the previous addresses, starting as
        // n/a, are then kept.
        inetAddr = socket?.inetAddress?.hostAddress ?: inetAddr
        localAddr = socket?.localAddress?.hostAddress ?: localAddr
        setHeaders(requestHeaders, request.headers)
        try {
            val response = chain.proceed(request)
            setHeaders(responseHeaders, response.headers)
            if (!response.isSuccessful) {
                errorsCallback?.onNetworkError(request = request, response = response)
            }
            return response
        } catch (e: Exception) {
            errorsCallback?.onNetworkError(request = request, exception = e)
            throw e
        }
    }

    private fun setHeaders(map: MutableMap<String, String>, headers: Headers) {
        // Names are deduplicated without regard to case, and headers[name] returns the last value
        // of a repeated header, so of two Set-Cookie lines only the second is stored.
        val names = sortedSetOf<String>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until headers.size) {
            names += headers.name(i)
        }
        for (name in names) {
            map[name] = headers[name] ?: ""
        }
    }

    interface ErrorsCallback {
        fun onNetworkError(request: Request, response: Response? = null, exception: Exception? = null)
    }
}
