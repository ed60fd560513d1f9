package ru.cyvatix.search

import okhttp3.Request
import okhttp3.Response

import ru.cyvatix.api.SearchInterceptor

class SearchManagerNetworkErrorCallback(val manager: SearchManager) : SearchInterceptor.ErrorsCallback {
    /**
     * Each non-null argument is recorded, and a null one leaves its earlier value in place.
     * Network type and carrier are read at the moment of the error. hasNetworkError is set even
     * when all three arguments are null.
     */
    override fun onNetworkError(request: Request?, response: Response?, e: Exception?) {
        with(manager.statsInteractor) {
            searchStatistics.searchStatsData.networkErrorData.apply {
                if (request != null) {
                    setRequest(request)
                }
                if (response != null) {
                    setResponse(response)
                }
                if (e != null) {
                    setException(e)
                }
                connectionType = deviceDataProvider.networkType
                carrier = deviceDataProvider.carrier
            }
            searchStatistics.searchStatsData.hasNetworkError = true
        }
    }
}
