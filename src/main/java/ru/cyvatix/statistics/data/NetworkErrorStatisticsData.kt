/*
 * Collects the details of one failed network call for error statistics. Every field starts null
 * and is filled piecewise. setException takes the exception's simple class name and message,
 * setResponse the HTTP code and server headers, and setRequest the sent headers and URL.
 * connectionType and carrier are assigned directly, and each setter overwrites only its own
 * fields.
 */
package ru.cyvatix.statistics.data

import okhttp3.Request
import okhttp3.Response
import ru.cyvatix.network.NetworkConnectionType

class NetworkErrorStatisticsData {

    var errorCode: Int? = null
    var exceptionName: String? = null
    var exceptionMessage: String? = null
    var serverHeaders: String? = null
    var deviceHeaders: String? = null
    var url: String? = null
    var connectionType: NetworkConnectionType? = null
    var carrier: String? = null

    fun setException(e: Exception) {
        exceptionName = e.javaClass.simpleName
        exceptionMessage = e.message
    }

    fun setResponse(response: Response) {
        errorCode = response.code
        serverHeaders = response.headers.toString()
    }

    fun setRequest(request: Request) {
        deviceHeaders = request.headers.toString()
        url = request.url
                                 .toString()
    }
}
