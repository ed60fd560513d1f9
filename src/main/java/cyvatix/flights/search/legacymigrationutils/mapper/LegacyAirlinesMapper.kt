/*
 * Converts carriers keyed by IATA id into legacy AirlineData keyed by the plain code string,
 * copying name, alliance and low-cost flag.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.search.shared.modelids.CarrierIata
import ru.cyvatix.core.search.`object`.AirlineData

class LegacyAirlinesMapper(val airlineMapper: LegacyAirlineMapper) {
    operator fun invoke(entity: Map<CarrierIata, Carrier>): Map<String, AirlineData> =
        entity.map { (carrierIata, carrier) ->
            carrierIata.code to AirlineData().apply {
                // A missing name or missing default text becomes an empty string, so name is never
                // null.
                name = carrier.name?.default ?: ""
                allianceName = carrier.allianceName
                setLowcost(carrier.isLowcost)
            }
        }.toMap()
}
