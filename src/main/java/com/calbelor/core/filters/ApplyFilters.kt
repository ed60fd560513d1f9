package com.calbelor.core.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup
import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.GateNameFilter
import com.calbelor.core.filters.filter.MealsFilter
import com.calbelor.core.filters.filter.NotDormitoryFilter
import com.calbelor.core.filters.filter.OfficialHotelWebsiteAgencyFilter
import com.calbelor.core.filters.filter.PaymentFilter
import com.calbelor.core.filters.filter.PriceFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.RoomAmenityFilter
import com.calbelor.sdk.model.GodHotel

/**
 * Keeps the hotels that pass every enabled filter. Offer filters narrow each hotel's offers; while
 * any of them is enabled, a hotel keeps only its passing offers and is dropped when none is left.
 * Hotel filters then judge the hotel itself.
 */
fun List<GodHotel>.applyFilters(filters: List<Filter<*>>): List<GodHotel> {
    val enabled = filters.filter { it.state == Filter.State.AVAILABLE && it.isEnabled }
    val offerFilters = enabled.filter { it.kind() == Kind.OFFER }.map { it.asFilterOf<Proposal>() }
    val offerWithHotelFilters = enabled.filter { it.kind() == Kind.OFFER_WITH_HOTEL }.map { it.asFilterOf<Pair<Proposal, GodHotel>>() }
    val hotelFilters = enabled.filter { it.kind() == Kind.HOTEL }.map { it.asFilterOf<GodHotel>() }
    val filtersOffers = offerFilters.isNotEmpty() || offerWithHotelFilters.isNotEmpty()

    return mapNotNull { godHotel ->
        val hotel = if (filtersOffers) {
            val offers = godHotel.offers.filter { offer ->
                offerFilters.all { it.match(offer) != 0.0 } &&
                    offerWithHotelFilters.all { it.match(offer to godHotel) != 0.0 }
            }
            if (offers.isEmpty()) null else godHotel.copy(offers = offers)
        } else {
            godHotel
        }
        hotel?.takeIf { candidate -> hotelFilters.all { it.match(candidate) != 0.0 } }
    }
}

private enum class Kind { HOTEL, OFFER, OFFER_WITH_HOTEL }

/**
 * A group is of the kind of its children; a group without children is never enabled.
 */
private fun Filter<*>.kind(): Kind = when (this) {
    is FilterGroup<*, *> -> childFilters.firstOrNull()?.kind() ?: Kind.HOTEL
    is PriceFilter, is MealsFilter, is PaymentFilter, is GateNameFilter,
    is OfficialHotelWebsiteAgencyFilter, is NotDormitoryFilter -> Kind.OFFER
    is RoomAmenityFilter, is PropertyTypeFinalFilter -> Kind.OFFER_WITH_HOTEL
    else -> Kind.HOTEL
}

@Suppress("UNCHECKED_CAST")
private fun <T> Filter<*>.asFilterOf(): Filter<T> = this as Filter<T>
