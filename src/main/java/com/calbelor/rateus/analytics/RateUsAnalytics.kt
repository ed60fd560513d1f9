/*
 * Sends one RateUs event per call, with the rating as given and the section fixed to hotels.
 */
package com.calbelor.rateus.analytics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker

/**
 * Reports what the user did in the rate-us dialog.
 */
class RateUsAnalytics(private val statisticsTracker: StatisticsTracker) {

    /**
     * The presenter calls this on every OnRated, so changing the rating before confirming sends
     * several events.
     */
    fun trackRated(rating: Int) {
        statisticsTracker.trackEvent(
            StatisticsEvent.RateUs,
            mapOf(StatisticsParam.CustomParam("Rating") to rating, StatisticsParam.CustomParam("Section") to "hotels")
        )
    }
}
