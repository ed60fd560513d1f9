/*
 * Filters tickets by airline. The Creator makes one CarrierFilter for each known carrier, sorted
 * by name, with optional selection from presets. The group rejects a ticket when any switched-off
 * carrier has a flight in it.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.search.shared.modelids.CarrierIata

/**
 * Airlines of the results, each switched on at first. Tickets pass when all their airlines are
 * switched on.
 */
class CarriersFilterGroup(
    items: List<CarrierFilter>
) : InvertedFilterGroup<Ticket, CarrierFilter>() {

    override val tag: String = "CarriersFilterGroup"

    /**
     * Offered only with two or more airlines, since a single airline leaves no choice.
     */
    override val state: Filter.State = if (items.size > 1) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(items)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    /**
     * A ticket with carriers A and B fails as soon as either one is switched off.
     */
    override fun match(item: Ticket): Double =
        if (childFilters.any { !it.isEnabled && it.match(item) != 0.0 }) 0.0 else 1.0

    class Creator(
        private val carriers: Map<CarrierIata, Carrier>
    ) : FilterCreator<Ticket> {

        /**
         * "filter_airlines" is a comma-separated list of airline codes; when given, only these stay
         * switched on.
         */
        override fun create(presets: Map<String, String>): CarriersFilterGroup {
            // Example: "SU, S7" is split and trimmed to {SU, S7}, so those filters get params true
            // and every other filter gets false; without the key, params stay untouched.
            val selectedIatas = presets["filter_airlines"]?.split(",")?.map { it.trim() }?.toSet()
            val filters = carriers.values
                .sortedBy { it.name?.default.orEmpty() }
                .map { carrier ->
                    CarrierFilter(carrier).also { filter ->
                        if (selectedIatas != null) filter.params = filter.iata in selectedIatas
                    }
                }
            return CarriersFilterGroup(filters)
        }
    }
}
