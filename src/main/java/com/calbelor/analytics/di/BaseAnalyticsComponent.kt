/*
 * Exposes the shared analytics preferences, A/B test repository, AppsFlyer and trackers through
 * one process-wide instance. instance has no default, and reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.calbelor.analytics.di

import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.propertytracker.PropertyTracker
import ru.cyvatix.abtests.AbTestRepository

interface BaseAnalyticsComponent {

    fun analyticsPreferences(): AnalyticsPreferences
    fun flagrAbTestRepository(): AbTestRepository
    fun appsFlyer(): AppsFlyer
    fun statisticsTracker(): StatisticsTracker
    fun firebaseTracker(): FirebaseTracker
    fun propertyTracker(): PropertyTracker

    companion object {
        lateinit var instance: BaseAnalyticsComponent
    }
}
