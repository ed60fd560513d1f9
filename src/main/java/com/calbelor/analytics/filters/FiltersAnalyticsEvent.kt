package com.calbelor.analytics.filters

import com.calbelor.analytics.AnalyticsEvent

sealed class FiltersAnalyticsEvent : AnalyticsEvent() {
    /**
     * The user left the filters with the results filtered.
     */
    object OnResultsFiltered : FiltersAnalyticsEvent()
}
