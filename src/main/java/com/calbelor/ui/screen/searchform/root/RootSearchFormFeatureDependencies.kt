package com.calbelor.ui.screen.searchform.root

import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo

/**
 * What the hotels tab's root search form takes from the rest of the app.
 */
interface RootSearchFormFeatureDependencies {
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun performanceTracker(): PerformanceTracker
    fun searchPreferences(): SearchPreferences
    fun searchRepository(): SearchRepository
}
