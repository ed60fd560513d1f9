package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal

/**
 * The bed-type filters of the room list. An offer passes when no bed type is enabled or when it
 * offers one of the enabled bed types.
 */
class OffersBedTypeFilters(filters: List<OfferBedTypeFilter>) : OfferFiltersGroup<OffersBedTypeFilters.OfferBedTypeFilter>(filters) {

    sealed class OfferBedTypeFilter : OfferFilter() {

        /** A double bed: DOUBLE or DOUBLE_AND_TWIN. */
        class OfferBedTypeFilterDoubleBed : OfferBedTypeFilter() {
            override fun matches(proposal: Proposal): Boolean =
                proposal.options.bedType == Proposal.BedType.DOUBLE ||
                    proposal.options.bedType == Proposal.BedType.DOUBLE_AND_TWIN
        }

        /** Twin beds: TWIN or DOUBLE_AND_TWIN. */
        class OfferBedTypeFilterTwinBeds : OfferBedTypeFilter() {
            override fun matches(proposal: Proposal): Boolean =
                proposal.options.bedType == Proposal.BedType.TWIN ||
                    proposal.options.bedType == Proposal.BedType.DOUBLE_AND_TWIN
        }
    }

    override fun matchesEnabled(proposal: Proposal, enabled: List<OfferBedTypeFilter>): Boolean =
        enabled.any { it.matches(proposal) }
}
