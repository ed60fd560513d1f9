package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.Segment

/**
 * With strict iatas (results for the searched airports only, not the whole city), passes only
 * tickets that use the places searched for. Never offered to the user.
 */
class AirportIatasFilter(
    val segments: List<Segment>,
    isStrict: Boolean
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "AirportIatasFilter"

    override var state: Filter.State = if (isStrict) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        params = isStrict
    }

    override fun match(item: Proposal): Double = if (item.isContainsIatas(segments)) 1.0 else 0.0
}
