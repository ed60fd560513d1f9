/*
 * Scores a proposal 1.0 when options.payNow is set and 0.0 otherwise; the rest comes from
 * PaymentFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal

internal class PaymentNowFilter(
    allProposals: List<Proposal>,
) : PaymentFilter(
    allProposals = allProposals,
) {

    override val tag: String = "PAYMENT_NOW_FILTER"

    override fun match(item: Proposal): Double {
        return if (item.options.payNow) 1.0 else 0.0
    }
}
