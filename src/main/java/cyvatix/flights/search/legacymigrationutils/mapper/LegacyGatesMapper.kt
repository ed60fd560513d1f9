/*
 * Converts gates keyed by GateId into legacy GateData keyed by the id's origin string, copying
 * label, flags, payment methods, airline codes and an assisted-type value per gate.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.booking.model.AssistedType
import cyvatix.flights.search.engine.model.Gate
import cyvatix.search.shared.modelids.GateId
import ru.cyvatix.core.search.`object`.GateData

class LegacyGatesMapper(val gateMapper: LegacyGateMapper) {
    operator fun invoke(gates: Map<GateId, Gate>): Map<String, GateData> =
        gates.map { (gateId, gate) ->
            gateId.origin to GateData().apply {
                // The gate's own id wins over the map key when present, and the assisted lookup
                // below makes the same choice.
                id = (gate.id ?: gateId).origin
                label = gate.name?.default ?: ""
                setMobileVersion(gate.mobileVersion)
                paymentMethods = gate.paymentMethods.orEmpty().map { it.origin }
                setHidden(gate.hideProposals)
                setAirline(!gate.airlineCodes.isNullOrEmpty())
                airlineIatas = gate.airlineCodes?.map { it.code }
                // The first AssistedType whose gate equals that id supplies the string, and no
                // match gives an empty string.
                assistedString = AssistedType.values().firstOrNull { it.gate == (gate.id ?: gateId) }?.value ?: ""
            }
        }.toMap()
}
