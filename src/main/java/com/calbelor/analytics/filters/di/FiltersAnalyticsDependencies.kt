/*
 * Declares the objects the filters analytics take from the rest of the app: app and search
 * analytics, device info, the filters and search repositories, and the statistics tracker, each
 * fetched through one method.
 */
package com.calbelor.analytics.filters.di

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.DeviceInfo
import cyvatix.common.statistics.api.StatisticsTracker

interface FiltersAnalyticsDependencies {
    fun appAnalytics(): AppAnalytics
    fun deviceInfo(): DeviceInfo
    fun filtersRepository(): FiltersRepository
    fun searchAnalyticsData(): SearchAnalyticsData
    fun searchRepository(): SearchRepository
    fun statisticsTracker(): StatisticsTracker
}
