/*
 * An OkHttp interceptor that reports failed calls as AssistedStatisticsEvent.Error, adding network
 * type and carrier from DeviceDataProvider. Thrown exceptions are logged, possibly reported, and
 * rethrown. Non-2xx responses are logged and reported, then returned unchanged to the caller.
 */
package ru.cyvatix.api.assistedbooking

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.NetworkErrorStatisticsData
import ru.cyvatix.statistics.event.AssistedStatisticsEvent
import timber.log.Timber

class OkhttpAssistedErrorInterceptor(
        private val asAppStatistics: AsAppStatistics,
        private val deviceDataProvider: DeviceDataProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.tag("OkhttpErrorInterceptor").e(e)
            // The class is compared exactly, so only a plain IOException skips the event.
            // Subclasses such as SocketTimeoutException are still reported.
            if (e.javaClass != IOException::class.java) {
                sendNetworkErrorEvent(request, exception = e)
            }
            throw e
        }

        // isSuccessful covers codes 200–299, so for example 304 or 404 are reported here.
        if (!response.isSuccessful) {
            Timber.tag("OkhttpErrorInterceptor").e("intercepted error: url: ${request.url}  code: ${response.code} message: ${response.message}")
            sendNetworkErrorEvent(request, response = response)
        }

        return response
    }

    /**
     * Exactly one of exception or response is passed by each caller. The request, connection type
     * and carrier are always attached.
     */
    private fun sendNetworkErrorEvent(request: Request, exception: Exception? = null, response: Response? = null) {
        asAppStatistics.sendEvent(AssistedStatisticsEvent.Error(NetworkErrorStatisticsData().apply {
            exception?.let { setException(it) }
            response?.let { setResponse(it) }
            setRequest(request)
            connectionType = deviceDataProvider.networkType
            carrier = deviceDataProvider.carrier
        }))
    }

}
