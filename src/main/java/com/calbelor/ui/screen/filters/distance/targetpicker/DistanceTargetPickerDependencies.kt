package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.navigation.AppRouter
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the distance target picker takes from the app components
 * (DaggerDistanceTargetPickerDependenciesComponent).
 */
interface DistanceTargetPickerDependencies {
    fun searchRepository(): SearchRepository
    fun filtersRepository(): FiltersRepository
    fun stringProvider(): StringProvider
    fun appRouter(): AppRouter
    fun rxSchedulers(): RxSchedulers
}
