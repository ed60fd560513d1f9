package com.calbelor.ui.view.hotel

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.distance.UnitSystem

/**
 * A hotel card of a list, with what the card shows around the hotel itself.
 */
data class HotelListItemViewModel(
    val hotel: GodHotel,
    val isFavoriteAvailable: Boolean,
    val isFavorite: Boolean,
    val currency: String,
    val searchParams: SearchParams,
    val totalPricePerNight: Boolean,
    /** What the distance badge measures to; null shows no distance. */
    val distanceTarget: DistanceTarget?,
    val unitSystem: UnitSystem,
    val showDistanceToMetroBadge: Boolean = false,
    val positionInList: Int = 0,
    val showReviewsCountBadge: Boolean = false,
    val isFiltered: Boolean = false,
    /** The hotel lies outside the searched city. */
    val isExternalCityHotel: Boolean = false,
    val fromFavorites: Boolean = false,
    val fromSuggestions: Boolean = false,
) {

    /**
     * The form the map's hotel group builds its cards with.
     */
    constructor(
        hotel: GodHotel,
        isCalbelorApp: Boolean,
        isInFavorites: Boolean,
        currency: String,
        params: SearchParams,
        showTotalPrices: Boolean,
        filterDistanceTarget: DistanceTarget?,
        detectedUnitSystem: UnitSystem,
        showReviewsCount: Boolean,
        isDifferentCityInSearchParams: Boolean,
    ) : this(
        hotel = hotel,
        isFavoriteAvailable = isCalbelorApp,
        isFavorite = isInFavorites,
        currency = currency,
        searchParams = params,
        totalPricePerNight = showTotalPrices,
        distanceTarget = filterDistanceTarget,
        unitSystem = detectedUnitSystem,
        showReviewsCountBadge = showReviewsCount,
        isExternalCityHotel = isDifferentCityInSearchParams,
    )

    /**
     * What the card says about the rooms and prices.
     */
    enum class RoomsAvailability { AVAILABLE, SOLD_OUT, NOT_AVAILABLE, SEARCHING_PRICES, UNKNOWN_PRICES }
}
