/*
 * Scores proposals 1.0 when their options mark them refundable, building on PaymentFilter with the
 * given proposals.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal

class RefundableFilter constructor(
    proposals: List<Proposal>,
) : PaymentFilter(proposals) {

    override val tag = "REFUNDABLE_FILTER"

    /**
     * Any value other than true gives 0.0.
     */
    override fun match(item: Proposal): Double = when (item.options.refundable) {
        true -> 1.0
        else -> 0.0
    }
}
