/*
 * Scores a proposal 1.0 when options.payLater is set and 0.0 otherwise; the rest comes from
 * PaymentFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal

internal class PaymentAtHotelFilter(
    allProposals: List<Proposal>,
) : PaymentFilter(
    allProposals = allProposals,
) {

    override val tag: String = "PAYMENT_AT_HOTEL_FILTER"

    override fun match(item: Proposal): Double {
        return if (item.options.payLater) 1.0 else 0.0
    }
}
