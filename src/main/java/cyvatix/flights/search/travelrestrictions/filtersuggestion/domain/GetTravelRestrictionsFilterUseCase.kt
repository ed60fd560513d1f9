package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams

/**
 * The filter that leaves out tickets with restricted layovers, from the current filters.
 */
interface GetTravelRestrictionsFilterUseCase {
    operator fun invoke(): SerializableFilterWithoutParams<*>
}
