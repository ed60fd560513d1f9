/*
 * Declares what the emergency informer component needs from its host: a details router exposed as
 * a property, plus the informer repository, statistics tracker and search data repository through
 * accessor functions.
 */
package cyvatix.flights.search.informer.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.presentation.details.EmergencyInformerDetailsRouter
import ru.cyvatix.repositories.searching.SearchDataRepository

interface EmergencyInformerComponentDependencies : ComponentDependencies {
    val router: EmergencyInformerDetailsRouter
    fun emergencyInformerRepository(): EmergencyInformerRepository
    fun statisticsTracker(): StatisticsTracker
    fun searchDataRepository(): SearchDataRepository
}
