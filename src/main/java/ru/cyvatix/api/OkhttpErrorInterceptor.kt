/*
 * Logs network failures and reports them to app statistics, passing every response and exception
 * through unchanged. Thrown exceptions are logged and rethrown; unless their class is exactly
 * IOException, they are first sent as NetworkConnectionError. Responses outside 2xx are logged and
 * sent as NetworkError. A 451 response also calls restrict on AppAccessRepository, which raises
 * the app-wide restriction flag.
 */
package ru.cyvatix.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.NetworkErrorStatisticsData
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber
import java.io.IOException

class OkhttpErrorInterceptor(
    val asAppStatistics: AsAppStatistics,
    val deviceDataProvider: DeviceDataProvider,
    private val appAccessRepository: AppAccessRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            Timber.tag("OkhttpErrorInterceptor").e(e)
            // This compares exact classes, so subclasses such as SocketTimeoutException or
            // UnknownHostException are still reported; only a plain IOException is skipped.
            if (e.javaClass != IOException::class.java) {
                asAppStatistics.sendEvent(AsStatisticsEvent.NetworkConnectionError(buildStatisticsData(e, null, request)))
            }
            throw e
        }
        if (!response.isSuccessful) {
            Timber.tag("OkhttpErrorInterceptor").e(StringBuilder("intercepted error: url: ")
                .append(request.url)
                .append("  code: ")
                .append(response.code)
                .append(" message: ")
                .append(response.message)
                .toString())

            asAppStatistics.sendEvent(AsStatisticsEvent.NetworkError(buildStatisticsData(null, response, request)))
            // 451 is the HTTP status for content unavailable for legal reasons; after it,
            // isAppRestricted returns true.
            if (response.code == 451)
                appAccessRepository.restrict()
        }
        return response
    }

    /**
     * Fills the record with whichever of exception or response is present, plus the request and
     * the device's current network type and carrier.
     */
    private fun buildStatisticsData(
        exception: Exception? = null,
        response: Response? = null,
        request: Request
    ): NetworkErrorStatisticsData {
        val networkErrorStatisticsData = NetworkErrorStatisticsData()
        if (exception != null) {
            networkErrorStatisticsData.setException(exception)
        }
        if (response != null) {
            networkErrorStatisticsData.setResponse(response)
        }
        networkErrorStatisticsData.setRequest(request)
        networkErrorStatisticsData.connectionType = deviceDataProvider.networkType
        networkErrorStatisticsData.carrier = deviceDataProvider.carrier
        return networkErrorStatisticsData
    }
}
