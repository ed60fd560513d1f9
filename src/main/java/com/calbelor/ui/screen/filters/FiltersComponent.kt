package com.calbelor.ui.screen.filters

import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.dependencies.impl.DaggerFiltersDependenciesComponent
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.DistanceFormatter
import com.calbelor.utils.di.CoreUtilsComponent
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Component of the filters screen (DaggerFiltersComponent); the filter rows build their own
 * components from it.
 */
interface FiltersComponent {
    fun distanceFormatter(): DistanceFormatter
    fun filters(): Filters
    fun filtersAnalyticsData(): FiltersAnalyticsData
    fun interactor(): FiltersInteractor
    fun presenter(): FiltersPresenter
    fun profilePreferences(): ProfilePreferences
    fun router(): FiltersRouter
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun sort(): Sort
    fun stringProvider(): StringProvider

    /** Provides the filters and sort of the running search (see its factories). */
    class FiltersModule

    companion object {
        /** A component wired to the app-wide components, which must be built already. */
        fun create(): FiltersComponent = DaggerFiltersComponent(
            FiltersModule(),
            DaggerFiltersDependenciesComponent(
                ApplicationComponent.get(),
                CoreUtilsComponent.get(),
                CalbelorSdkComponent.get(),
                CoreFiltersComponent.get(),
                CoreProfileComponent.get(),
                FiltersAnalyticsComponent.instance,
                null
            ),
            null
        )
    }
}
