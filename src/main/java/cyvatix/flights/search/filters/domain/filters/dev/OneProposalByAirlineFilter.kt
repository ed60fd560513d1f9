/*
 * Keeps one ticket per dominant airline: the first ticket whose most frequent carrier is new
 * scores 1.0 and records that carrier, later ones score 0.0, and toggle clears the record.
 */
package cyvatix.flights.search.filters.domain.filters.dev

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.search.shared.modelids.CarrierIata

class OneProposalByAirlineFilter : SerializableFilterWithoutParams<Ticket>() {

    override val tag: String = "OneProposalByAirlineFilter"
    override var state: Filter.State = Filter.State.AVAILABLE
    val restrictedAirlines: MutableList<CarrierIata> = mutableListOf()

    override fun match(item: Ticket): Double {
        val airlinesInTicket = item.allFlights.map { it.carrier }
        val countByAirline = airlinesInTicket.groupingBy { it }.eachCount()
        // On a tie the first carrier counted wins, so carriers A,B,B,A pick A; a ticket with no
        // flights gives null and scores 0.0.
        val carrier = countByAirline.entries.maxByOrNull { it.value }?.key?.code
        return when {
            carrier != null && !restrictedAirlines.contains(carrier) -> {
                restrictedAirlines.add(carrier)
                1.0
            }
            else -> 0.0
        }
    }

    override fun toggle() {
        super.toggle()
        restrictedAirlines.clear()
    }
}
