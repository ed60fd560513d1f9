/*
 * Function object that passes each event it receives straight to AppAnalytics.sendEvent, used as
 * an onNext callback.
 */
package com.calbelor

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent

class AnalyticsEventSender(
    private val analytics: AppAnalytics
) : (AppAnalyticsEvent) -> Unit {
    override fun invoke(event: AppAnalyticsEvent) {
        analytics.sendEvent(event)
    }
}
