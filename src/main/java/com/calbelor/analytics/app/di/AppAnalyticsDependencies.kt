/*
 * Lists what the app analytics component needs from outside, and DaggerAppAnalyticsComponent
 * rejects a null from any of these methods. The property and statistics trackers feed only the
 * reporter factory. Application and build info feed both the reporter and the interactor
 * factories. The remaining nine methods feed only the interactor factory.
 */
package com.calbelor.analytics.app.di

import android.app.Application
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.utils.BuildInfo

interface AppAnalyticsDependencies {
    fun analyticsPreferences(): AnalyticsPreferences
    fun appPreferences(): AppPreferences
    fun appVersion(): String
    fun appVersionCode(): Int
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun dynamicLinks(): DynamicLinks
    fun host(): String
    fun profilePreferences(): ProfilePreferences
    fun propertyTracker(): PropertyTracker
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun statisticsTracker(): StatisticsTracker
    fun token(): String
}
