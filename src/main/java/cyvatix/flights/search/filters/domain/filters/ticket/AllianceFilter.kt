package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.search.shared.modelids.CarrierIata

/**
 * One airline alliance; the empty id stands for airlines outside any alliance. Switched off,
 * tickets with a flight of its airlines are left out.
 */
class AllianceFilter(
    val allianceId: String,
    carriers: Map<CarrierIata, Carrier>,
) : SerializableFilterWithoutParams<Ticket>() {

    val name: String = allianceId

    override val tag: String = "AllianceFilter_$allianceId"

    private val allianceCarriers: Set<CarrierIata?> = carriers.values
        .filter { (it.allianceName ?: "") == allianceId }
        .map { it.code }
        .toSet()

    override fun match(item: Ticket): Double =
        if (item.allFlights.any { it.carrier.code in allianceCarriers }) 1.0 else 0.0
}
