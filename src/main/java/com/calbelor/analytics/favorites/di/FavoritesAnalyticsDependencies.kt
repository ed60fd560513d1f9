/*
 * Supplies the tracker and the app analytics data that the favorites component wraps.
 */
package com.calbelor.analytics.favorites.di

import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.app.AppAnalyticsData

interface FavoritesAnalyticsDependencies {
    fun appAnalyticsData(): AppAnalyticsData
    fun statisticsTracker(): StatisticsTracker
}
