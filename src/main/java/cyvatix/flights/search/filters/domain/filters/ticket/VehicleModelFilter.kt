/*
 * Scores a ticket by how many of its segments use one of a set of vehicle codes. There is one
 * subclass per named model and one for codes without a known model, and every instance starts
 * AVAILABLE.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.search.shared.modelids.VehicleCode

sealed class VehicleModelFilter(
    val title: String?,
    val vehicleCodes: Set<VehicleCode>
) : SerializableFilterWithoutParams<Ticket>() {
    override var state: Filter.State = Filter.State.AVAILABLE

    override fun reset() {
        params = true
    }

    class Regular(
        title: String,
        vehicleCodes: Set<VehicleCode>
    ) : VehicleModelFilter(title, vehicleCodes) {

        /**
         * Including the title in the tag gives each model filter a distinct tag, while Unknown
         * uses a fixed one.
         */
        override val tag: String = "VehicleModelFilter_$title"

        override fun match(item: Ticket): Double {
            val count = item.segments.count { segment ->
                segment.flights.any { flight ->
                    vehicleCodes.contains(flight.vehicle.code)
                }
            }
            // The result is the share of segments with at least one matching flight. For example,
            // 2 of 3 segments gives about 0.667, and a ticket with no segments gives 0.0/0, which
            // is NaN.
            return count.toDouble() / item.segments.size
        }
    }

    class Unknown(vehicleCodes: Set<VehicleCode>) : VehicleModelFilter(null, vehicleCodes) {

        override val tag: String = "VehicleModelFilter_UNKNOWN"

        override fun match(item: Ticket): Double {
            val count = item.segments.count { segment ->
                segment.flights.any { flight ->
                    vehicleCodes.contains(flight.vehicle.code)
                }
            }
            return count.toDouble() / item.segments.size
        }
    }
}
