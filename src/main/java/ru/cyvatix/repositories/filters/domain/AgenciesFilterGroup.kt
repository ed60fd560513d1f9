package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import ru.cyvatix.core.search.`object`.Proposal

/**
 * Agencies of the results, each switched on at first. A ticket keeps only the offers of switched
 * on agencies, and is left out when none remains.
 */
class AgenciesFilterGroup(items: List<AgencyFilter>) : InvertedFilterGroup<Proposal, AgencyFilter>() {

    override val tag: String = "AgenciesFilterGroup"

    override val state: Filter.State = if (items.size > 1) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(items)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    /**
     * This changes the ticket: item.offers becomes its offers of shown agencies, taken from all the
     * offers it was sent, less those of switched off agencies.
     */
    override fun match(item: Proposal): Double {
        val switchedOff = childFilters.filter { !it.isEnabled }.map { it.agency.id }.toSet()
        if (switchedOff.isEmpty()) return 1.0
        val shown = childFilters.filter { it.isEnabled && !it.agency.isHidden }.map { it.agency.id }.toSet()
        val offers = LinkedHashMap(item.pureOffers.filter { (id, gateOffers) -> gateOffers.isNotEmpty() && id in shown })
        item.offers = offers
        return if (offers.isNotEmpty()) 1.0 else 0.0
    }
}
