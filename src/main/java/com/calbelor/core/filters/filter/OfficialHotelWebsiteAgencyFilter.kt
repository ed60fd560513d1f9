/*
 * Keeps proposals sold through the hotel's own website, scoring 1.0 when options.hotelWebsite is
 * set.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

internal class OfficialHotelWebsiteAgencyFilter(
    allProposals: List<Proposal>,
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "OFFICIAL_HOTEL_WEBSITE_AGENCY_FILTER"

    /**
     * Fixed at construction: AVAILABLE if any proposal has hotelWebsite, so an empty list gives
     * NOT_AVAILABLE.
     */
    override var state: Filter.State =
        if (allProposals.any { it.options.hotelWebsite }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }

    override fun match(item: Proposal): Double {
        return if (item.options.hotelWebsite) {
            1.0
        } else {
            0.0
        }
    }
}
