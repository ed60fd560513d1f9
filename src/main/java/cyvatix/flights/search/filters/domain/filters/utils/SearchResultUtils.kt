/*
 * Builds a map from vehicle code to vehicle over all flights; when codes repeat, the last flight's
 * vehicle wins.
 */
package cyvatix.flights.search.filters.domain.filters.utils

import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.search.shared.modelids.VehicleCode

internal fun SearchResult.countVehicles(): Map<VehicleCode, Vehicle> {
    return flights.map { it.vehicle }
        .associateBy { it.code }
}
