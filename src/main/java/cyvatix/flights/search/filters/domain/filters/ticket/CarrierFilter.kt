package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Ticket

/**
 * One airline. Switched off, tickets with a flight of this airline are left out.
 */
class CarrierFilter(
    val carrier: Carrier
) : SerializableFilterWithoutParams<Ticket>() {

    val iata: String = carrier.code?.code.orEmpty()

    override val tag: String = "CarrierFilter_$iata"

    override fun match(item: Ticket): Double =
        if (item.allFlights.any { it.carrier.code == carrier.code }) 1.0 else 0.0
}
