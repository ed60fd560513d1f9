package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

/**
 * A payment condition of an offer. Available when at least one offer meets it; subclasses must
 * match without their own fields, as the state is computed while this base is built.
 */
sealed class PaymentFilter(
    allProposals: List<Proposal>,
) : SerializableFilterWithoutParams<Proposal>() {

    override var state: Filter.State =
        if (allProposals.any { match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
}
