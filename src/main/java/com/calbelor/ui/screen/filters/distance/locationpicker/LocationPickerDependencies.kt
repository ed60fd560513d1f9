/*
 * Six no-argument accessors, one object each; DaggerLocationPickerDependenciesComponent forwards
 * each to an app component and throws rather than return null.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import cyvatix.common.navigation.AppRouter
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the location picker takes from the app components (DaggerLocationPickerDependenciesComponent).
 */
interface LocationPickerDependencies {
    /**
     * Unlike FiltersDependencies, this list has no string provider, build info or device info.
     */
    fun searchRepository(): SearchRepository
    fun distanceFormatter(): DistanceFormatter
    fun profilePreferences(): ProfilePreferences
    fun filtersRepository(): FiltersRepository
    fun rxSchedulers(): RxSchedulers
    fun appRouter(): AppRouter
}
