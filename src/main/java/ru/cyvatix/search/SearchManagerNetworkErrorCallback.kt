package ru.cyvatix.search

import okhttp3.Request
import okhttp3.Response

import ru.cyvatix.api.SearchInterceptor

class SearchManagerNetworkErrorCallback(val manager: SearchManager) : SearchInterceptor.ErrorsCallback {
    /**
     * The request is always recorded; a null response or exception leaves its earlier value in place.
     * Network type and carrier are read at the moment of the error. hasNetworkError is set even
     * when both are null.
     */
    override fun onNetworkError(request: Request, response: Response?, exception: Exception?) {
        with(manager.statsInteractor) {
            searchStatistics.searchStatsData.networkErrorData.apply {
                setRequest(request)
                if (response != null) {
                    setResponse(response)
                }
                if (exception != null) {
                    setException(exception)
                }
                connectionType = deviceDataProvider.networkType
                carrier = deviceDataProvider.carrier
            }
            searchStatistics.searchStatsData.hasNetworkError = true
        }
    }
}
