package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import cyvatix.flights.search.engine.model.Ticket

/**
 * Alliances of the results' airlines, each switched on at first. Tickets pass when the alliances
 * of all their airlines are switched on.
 */
class AlliancesFilterGroup(
    allianceFilters: List<AllianceFilter>
) : InvertedFilterGroup<Ticket, AllianceFilter>() {

    override val tag: String = "AlliancesFilterGroup"

    override val state: Filter.State =
        if (allianceFilters.size > 1) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(allianceFilters)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: Ticket): Double =
        if (childFilters.any { !it.isEnabled && it.match(item) != 0.0 }) 0.0 else 1.0
}
