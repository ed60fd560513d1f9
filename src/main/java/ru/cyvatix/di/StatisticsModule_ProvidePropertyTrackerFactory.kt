/*
 * Builds one of three objects per get() call, selected by classId. Id 0 is fixed by the
 * two-argument constructor and wraps the StatisticsTracker from statisticsTrackerProvider in a
 * PropertyTracker. Other ids are set through the three-argument constructor and pass the
 * provider's object, then the object from the Provider kept in module, into the chosen
 * constructor. Each call builds a new object.
 */
package ru.cyvatix.di

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedRouter
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedStatistics
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedViewModel
import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor

class StatisticsModule_ProvidePropertyTrackerFactory : Factory<Any> {
    override fun get(): Any {
        when (classId) {
            0 -> {
                val instance = module as StatisticsModule
                val tracker = statisticsTrackerProvider.get() as StatisticsTracker
                // requireNonNull throws NullPointerException on a null module, so case 0 fails
                // before PropertyTracker is built.
                Objects.requireNonNull(instance)
                return PropertyTracker(tracker)
            }
            1 -> {
                return PricesOutdatedViewModel(
                    statisticsTrackerProvider.get() as PricesOutdatedRouter,
                    (module as Provider<PricesOutdatedStatistics>).get()
                )
            }
            else -> {
                // Every id except 0 and 1, such as 2 or -1, lands here. statisticsTrackerProvider
                // must then yield a SearchDataRepository, or the cast throws ClassCastException.
                return ResetSortTypeInteractor(
                    statisticsTrackerProvider.get() as SearchDataRepository,
                    (module as Provider<ResetSortingTypeUseCase>).get()
                )
            }
        }
    }

    constructor(module: StatisticsModule, statisticsTrackerProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.statisticsTrackerProvider = statisticsTrackerProvider
    }

    constructor(statisticsTrackerProvider: Provider<*>, module: Provider<*>, classId: Int) {
        this.classId = classId
        this.statisticsTrackerProvider = statisticsTrackerProvider
        this.module = module
    }

    /** Selects which of the merged bindings [get] provides. */
    @JvmField
    val classId: Int
    @JvmField
    val statisticsTrackerProvider: Provider<*>
    @JvmField
    val module: Any
}
