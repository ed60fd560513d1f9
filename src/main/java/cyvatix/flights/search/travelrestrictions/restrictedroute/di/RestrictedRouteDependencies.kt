package cyvatix.flights.search.travelrestrictions.restrictedroute.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveTravelRestrictionsFilterUseCase

/**
 * What the restricted route screen takes from the host graph.
 */
interface RestrictedRouteDependencies : ComponentDependencies {
    fun observeTravelRestrictionsFilterUseCase(): ObserveTravelRestrictionsFilterUseCase
}
