/*
 * Chooses by classId which of three objects get() returns, reading up to three sources:
 * userIdentificationPrefsProvider, statisticsTrackerProvider and module. With id 0, set by the
 * constructor that takes a StatisticsModule, the two providers supply the UserIdentificationPrefs
 * and StatisticsTracker for CyvatixStatistics. With the four-argument constructor, module holds a
 * third Provider, and the three fetched objects become, in order, the three constructor arguments
 * of ResultsRouter or SearchFeatureNavigatorImpl. The field names fit only case 0; in the other
 * cases the same fields carry routers and navigators.
 */
package ru.cyvatix.di

import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.results.presentation.ResultsRouter
import cyvatix.flights.search.ticket.TicketFragmentFactory

import com.calbelor.dependencies.navigator.SearchFeatureNavigatorImpl
import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.statistics.CyvatixStatistics

class StatisticsModule_ProvideStatisticsFactory : Factory<Any> {
    override fun get(): Any {
        when (classId) {
            0 -> {
                val instance = module as StatisticsModule
                // Both providers are read before the module check, so their get() calls still
                // happen when requireNonNull then throws.
                val prefs = userIdentificationPrefsProvider.get() as UserIdentificationPrefs
                val tracker = statisticsTrackerProvider.get() as StatisticsTracker
                Objects.requireNonNull(instance)
                // A new CyvatixStatistics is built on every get(), since nothing is cached here.
                return CyvatixStatistics(
                    prefs,
                    tracker
                )
            }
            1 -> {
                return ResultsRouter(
                    userIdentificationPrefsProvider.get() as AppRouter,
                    statisticsTrackerProvider.get() as GlobalFiltersRouter,
                    (module as Provider<TicketFragmentFactory>).get()
                )
            }
            else -> {
                // Any classId other than 0 and 1 reaches this branch, so ids 2 and 5 both yield a
                // SearchFeatureNavigatorImpl.
                return SearchFeatureNavigatorImpl(
                    userIdentificationPrefsProvider.get() as RateUsScreenNavigator,
                    statisticsTrackerProvider.get() as SearchFormScreenNavigator,
                    (module as Provider<SearchStarterNavigator>).get()
                )
            }
        }
    }

    /**
     * Serves the CyvatixStatistics binding. classId is fixed at 0, so get() always takes the first
     * branch.
     */
    constructor(module: StatisticsModule, userIdentificationPrefsProvider: Provider<*>, statisticsTrackerProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.userIdentificationPrefsProvider = userIdentificationPrefsProvider
        this.statisticsTrackerProvider = statisticsTrackerProvider
    }

    /**
     * module must be a Provider here, because every branch other than 0 casts it to Provider.
     * Passing classId 0 would instead need a StatisticsModule in module.
     */
    constructor(userIdentificationPrefsProvider: Provider<*>, statisticsTrackerProvider: Provider<*>, module: Provider<*>, classId: Int) {
        this.classId = classId
        this.userIdentificationPrefsProvider = userIdentificationPrefsProvider
        this.statisticsTrackerProvider = statisticsTrackerProvider
        this.module = module
    }

    /** Selects which of the merged bindings [get] provides. */
    @JvmField
    val classId: Int
    @JvmField
    val userIdentificationPrefsProvider: Provider<*>
    @JvmField
    val statisticsTrackerProvider: Provider<*>
    @JvmField
    val module: Any
}
