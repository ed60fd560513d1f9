/*
 * Reports each API request error to analytics as an OnApiRequestError event, then logs the error's
 * underlying exception at warning level through Timber.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.api.error.ApiRequestError
import com.calbelor.api.error.NetworkErrorHandler
import timber.log.Timber

class NetworkErrorHandlerImpl(
    private val appAnalytics: AppAnalytics
) : NetworkErrorHandler {

    override fun handleApiError(e: ApiRequestError) {
        appAnalytics.sendEvent(AppAnalyticsEvent.OnApiRequestError(e))
        Timber.w(e.exception)
    }
}
