/*
 * Declares what the search analytics take from the rest of the app, each through one method.
 * Application is the kind of object SearchAnalyticsPreferences needs to open its preferences file.
 */
package com.calbelor.analytics.search.di

import android.app.Application
import android.content.res.Resources
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.sdk.SearchRepository
import cyvatix.common.statistics.api.StatisticsTracker

interface SearchAnalyticsDependencies {
    fun analyticsPreferences(): AnalyticsPreferences
    fun appAnalytics(): AppAnalytics
    fun appAnalyticsData(): AppAnalyticsData
    fun appPreferences(): AppPreferences
    fun application(): Application
    fun resources(): Resources
    fun searchRepository(): SearchRepository
    fun statisticsTracker(): StatisticsTracker
}
