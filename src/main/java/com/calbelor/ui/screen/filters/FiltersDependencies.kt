/*
 * A plain list of no-argument accessors, one object each, that the filters screen's graph reads
 * its inputs through. Six of them (distanceFormatter, filtersAnalyticsData, profilePreferences,
 * rxSchedulers, searchRepository, stringProvider) reappear under the same names on
 * FiltersComponent, which passes them on to the filter rows; the other five stay inside the
 * screen's own graph.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.navigation.AppRouter
import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the filters screen component takes from the rest of the app.
 */
interface FiltersDependencies {
    /**
     * FiltersRouter takes an AppRouter in its constructor and sends every navigation call through
     * it.
     */
    fun appRouter(): AppRouter
    fun buildInfo(): BuildInfo
    fun deviceInfo(): DeviceInfo
    fun distanceFormatter(): DistanceFormatter
    fun filtersAnalyticsData(): FiltersAnalyticsData
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun filtersRepository(): FiltersRepository
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun stringProvider(): StringProvider
}
