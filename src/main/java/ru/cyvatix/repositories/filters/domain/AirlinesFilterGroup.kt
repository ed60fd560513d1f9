package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

/**
 * Airlines of the results, each switched on at first. Tickets pass when all their airlines are
 * switched on.
 */
class AirlinesFilterGroup(items: List<AirlineFilter>) : InvertedFilterGroup<Proposal, AirlineFilter>() {

    override val tag: String = "AirlinesFilterGroup"

    override val state: Filter.State = if (items.size > 1) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(items)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: Proposal): Double =
        if (childFilters.any { !it.isEnabled && it.match(item) != 0.0 }) 0.0 else 1.0

    class Creator(private val airlines: Map<String, AirlineData>) : FilterCreator<Proposal> {

        /**
         * "filter_airlines" is a comma-separated list of airline codes; when given, only these
         * stay switched on.
         */
        override fun create(params: Map<String, String>?): AirlinesFilterGroup {
            val selectedIatas = params?.get("filter_airlines")?.split(",")?.map { it.trim() }?.toSet()
            val filters = airlines.entries
                .sortedBy { it.value.name.orEmpty() }
                .map { (iata, airline) ->
                    AirlineFilter(iata, airline).also { filter ->
                        if (selectedIatas != null) filter.params = iata in selectedIatas
                    }
                }
            return AirlinesFilterGroup(filters)
        }
    }
}
