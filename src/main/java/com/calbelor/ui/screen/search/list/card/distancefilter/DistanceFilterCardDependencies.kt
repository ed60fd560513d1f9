/*
 * Six accessors that DaggerDistanceFilterCardComponent wraps in one provider each;
 * DaggerDistanceFilterCardDependenciesComponent implements them by delegating to the app
 * components.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the distance filter card of the results list takes from the app components
 * (DaggerDistanceFilterCardDependenciesComponent).
 */
interface DistanceFilterCardDependencies {
    fun distanceFormatter(): DistanceFormatter
    /**
     * Goes to the presenter, as does rxSchedulers; the other four accessors feed the interactor.
     */
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun filtersRepository(): FiltersRepository
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
    fun stringProvider(): StringProvider
}
