/*
 * Lists the app-level objects that other parts take from the application: preferences, router,
 * version name and code, build info, dynamic links, feature flags, the remote config repositories,
 * permissions, performance tracking and resources. Callers reach it through the companion's get().
 */
package com.calbelor.app.di

import android.app.Application
import android.content.res.Resources
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker

interface ApplicationComponent {

    fun appPreferences(): AppPreferences
    fun appRouter(): AppRouter
    fun appVersion(): String
    fun appVersionCode(): Int
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun dynamicLinks(): DynamicLinks
    fun featureFlagsRepository(): FeatureFlagsRepository
    fun flagrRemoteConfigRepository(): HlRemoteConfigRepository
    fun mrButler(): MrButler
    fun performanceTracker(): PerformanceTracker
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun resources(): Resources

    companion object {
        /**
         * Must be assigned before get() runs, because reading it unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationComponent

        fun get(): ApplicationComponent = instance
    }
}
