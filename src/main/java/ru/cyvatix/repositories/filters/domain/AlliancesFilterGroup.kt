package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import ru.cyvatix.core.search.`object`.Proposal

/**
 * Alliances of the results' airlines, each switched on at first. Tickets pass when the alliances
 * of all their airlines are switched on.
 */
class AlliancesFilterGroup(items: List<AllianceFilter>) : InvertedFilterGroup<Proposal, AllianceFilter>() {

    override val tag: String = "AlliancesFilterGroup"

    override val state: Filter.State = if (items.size > 1) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(items)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: Proposal): Double =
        if (childFilters.any { !it.isEnabled && it.match(item) != 0.0 }) 0.0 else 1.0
}
