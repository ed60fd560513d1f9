/*
 * Exposes the app analytics objects through one process-wide instance; reading instance before it
 * is assigned throws UninitializedPropertyAccessException.
 */
package com.calbelor.analytics.app.di

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsInteractor

interface AppAnalyticsComponent {

    fun appAnalytics(): AppAnalytics
    fun appAnalyticsData(): AppAnalyticsData
    fun appAnalyticsInteractor(): AppAnalyticsInteractor

    companion object {
        lateinit var instance: AppAnalyticsComponent
    }
}
